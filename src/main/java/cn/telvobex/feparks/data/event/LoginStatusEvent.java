package cn.telvobex.feparks.data.event;

/**
 * Posted through AppEventBus when the login RSA public key is fetched: the key, or "" when the
 * fetch failed.
 */
public class LoginStatusEvent {
    private final String publicKey;

    public LoginStatusEvent(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPublicKey() {
        return publicKey;
    }
}
