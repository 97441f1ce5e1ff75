package cn.telvobex.feparks.model.event;

import java.io.Serializable;

/** The event its callers pass around, with the fields they read and set. */
public class PayCallbackResult implements Serializable {
    private String message;
    private String openKey;
    private String outTradeNo;
    private String success;

    public String getMessage() {
        return message;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getSuccess() {
        return success;
    }
}
