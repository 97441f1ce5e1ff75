/*
 * Request model for the "GetShopPrepayIdRequest" namespace carrying a full shop payment
 * description: shop type, trade number, amount, notify URL, start time, body, detail, subject, a
 * nonce, and the sign and signData strings. Unlike its siblings, the open key comes from a field
 * initializer, which Java runs before the constructor body sets the namespace. Every other field
 * is a plain string the caller sets; none is computed or checked here, so sign and signData hold
 * whatever the caller supplies.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetShopPrepayIdRequest extends Request {

    public GetShopPrepayIdRequest() {
        super.setNamespace("GetShopPrepayIdRequest");
    }

    /**
     * Filled once per instance at construction; this class defines no getter or setter for it.
     */
    private String openKey = OpenKeyUtils.getEncodedOpenKey();
    private String sign;
    private String signData;
    private String shop_type;
    private String out_trade_no;
    /**
     * Amount kept as a string exactly as the caller formats it; no conversion happens here.
     */
    private String total_fee;
    private String notify_url;
    private String time_start;
    private String body;
    private String detail;
    private String subject;
    private String nonce_str;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignData() {
        return signData;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }


}
