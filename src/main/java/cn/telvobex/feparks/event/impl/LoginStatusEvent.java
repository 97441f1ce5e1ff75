package cn.telvobex.feparks.event.impl;

/**
 * Posted through AppEventBus when the login public key is fetched: the key, or "" when there is
 * none (logins then go unencrypted).
 */
public final class LoginStatusEvent {
    private final String publicKey;

    public LoginStatusEvent(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPublicKey() {
        return publicKey;
    }
}
