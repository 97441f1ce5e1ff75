/*
 * Builds a scan-to-pay request on the RESTful request base: the constructor sets only the encoded
 * open key and, unlike the other requests here, no namespace. Callers fill the order, merchant,
 * device, member, nonce, notice URL and signature through setters; body, detail and amount can
 * also be read back.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** Request of the park server protocol, with the fields its callers read and set. */
public class PayByScanRequest extends Request4RESTful {
    private String body;
    private String detail;
    /**
     * The amount is a String and is kept as the caller formatted it; nothing here converts or
     * checks it.
     */
    private String total_fee;
    private String device_id;
    private String mch_id;
    private String member_id;
    private String nonce_str;
    private String noticeURL;
    private String order_id;
    /**
     * Stored as given; this class does not compute the signature from the other fields.
     */
    private String sign;
    private String openKey;

    public PayByScanRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getBody() {
        return body;
    }

    public String getDetail() {
        return detail;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setNoticeURL(String noticeURL) {
        this.noticeURL = noticeURL;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}
