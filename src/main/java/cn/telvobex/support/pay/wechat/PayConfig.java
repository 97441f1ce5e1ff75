package cn.telvobex.support.pay.wechat;

/**
 * The WeChat app of the app's WeChat pay, login and share: APP_ID is the app's own; appId is the
 * one the server named for the order being paid.
 */
public final class PayConfig {
    public static final String APP_ID = "wx_feparks_app";
    public static String appId = APP_ID;

    private PayConfig() {
    }
}
