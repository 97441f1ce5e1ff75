/*
 * Holds a prepay reply as eight String fields with getters and no setters, so its values can only
 * be read back after whatever fills the fields has run; a field never assigned stays null.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class GetPrepayIdResponse extends Response {
    private String appid;
    private String mch_id;
    private String nonce_str;
    private String out_trade_no;
    private String packageValue;
    private String prepay_id;
    private String sign;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getSign() {
        return sign;
    }

    /**
     * The timestamp is a String, not a number, so callers that need arithmetic must parse it.
     */
    public String getTimestamp() {
        return timestamp;
    }
}
