package cn.telvobex.support.pay.config;

/**
 * The WeChat app id of the order being paid from a web page, as the server named it.
 */
public final class PayConfig {
    public static String appId = cn.telvobex.support.pay.wechat.PayConfig.APP_ID;

    private PayConfig() {
    }
}
