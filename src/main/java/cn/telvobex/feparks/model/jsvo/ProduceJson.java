/*
 * Holds an order's fields as strings that can only be read through getters. There are no setters,
 * so each field stays null unless something such as a JSON parser fills the private fields by
 * reflection.
 */
package cn.telvobex.feparks.model.jsvo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ProduceJson implements Serializable {
    private String body;
    private String detail;
    private String nonce_str;
    private String notify_url;
    private String out_trade_no;
    /**
     * sign and signData are two separate strings, and neither getter derives one from the other.
     */
    private String sign;
    private String signData;
    private String subject;
    private String time_start;
    /**
     * Kept as a string, so callers parse any amount themselves; its units are not fixed here.
     */
    private String total_fee;

    public String getBody() {
        return body;
    }

    public String getDetail() {
        return detail;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getSign() {
        return sign;
    }

    public String getSignData() {
        return signData;
    }

    public String getSubject() {
        return subject;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTotal_fee() {
        return total_fee;
    }
}
