package cn.telvobex;

import cn.telvobex.feparks.event.impl.LoginStatusEvent;

import de.greenrobot.event.EventBus;

/**
 * Posts app events on EventBus and keeps the login public key that the last LoginStatusEvent
 * carried, which RsaManager encrypts the login with.
 */
public final class AppEventBus {
    private static final AppEventBus INSTANCE = new AppEventBus();
    private String publicKey;

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public static void post(Object event) {
        if (event instanceof LoginStatusEvent) {
            INSTANCE.publicKey = ((LoginStatusEvent) event).getPublicKey();
        }
        EventBus.getDefault().post(event);
    }
}
