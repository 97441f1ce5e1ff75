/*
 * Builds a shop order request: the constructor sets the encoded open key and the namespace, and
 * callers supply body, subject, amount, trade number and notify URL through setters, none of which
 * can be read back from this class.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class GenerateShopOrderRequest extends Request {
    private String body;
    private String notify_url;
    private String out_trade_no;
    private String subject;
    /**
     * Kept as a String, so the amount goes out exactly as the caller formatted it; nothing here
     * checks or converts it.
     */
    private String total_fee;
    private String openKey;

    public GenerateShopOrderRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("GenerateShopOrderRequest");
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}
