/*
 * Builds a second form of shop order request: beside the fields of a plain shop order it carries a
 * detail, a shop type, a nonce and a signature. The constructor sets the encoded open key and the
 * namespace; every other field is written only through its setter, and none has a getter.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class GenerateTeteleShopOrderRequest extends Request {
    private String body;
    private String detail;
    private String nonce_str;
    private String notify_url;
    private String out_trade_no;
    private String shop_type;
    /**
     * Stored as given: this class neither computes nor checks the signature, so it stays null
     * unless the caller sets it.
     */
    private String sign;
    private String subject;
    private String total_fee;
    private String openKey;

    public GenerateTeteleShopOrderRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("GenerateTeteleShopOrderRequest");
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}
