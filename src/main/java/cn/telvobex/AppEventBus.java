package cn.telvobex;

import cn.telvobex.feparks.data.event.LoginStatusEvent;

import de.greenrobot.event.EventBus;

/**
 * Keeps the login RSA public key that the last LoginStatusEvent carried (RsaManager encrypts
 * with it) and hands the event on to the app's EventBus.
 */
public class AppEventBus {
    private static final AppEventBus INSTANCE = new AppEventBus();
    private volatile String publicKey;

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public static void post(LoginStatusEvent event) {
        INSTANCE.publicKey = event.getPublicKey();
        EventBus.getDefault().post(event);
    }
}
