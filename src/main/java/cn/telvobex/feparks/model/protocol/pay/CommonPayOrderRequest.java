/*
 * Holds the fields for creating a general payment order. The constructor fills the path, the open
 * key and the app version code, and it turns HTTPS off. Every order field, from business_name to
 * biz_info, starts null and must be set by the caller. Nothing in this class computes sign or
 * nonce_str; they are stored exactly as passed in.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.AppInfo;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class CommonPayOrderRequest extends Request4RESTful {
    private static String URL = "/mobile/generalpay/createPayOrder";
    private String openKey;
    private String versionCode;

    private String business_name;
    private String nonce_str;
    private String order_no;
    /**
     * total_fee is a string, so no numeric range or format is enforced here; the caller decides
     * how the amount is written.
     */
    private String total_fee;
    private String body;
    private String sign;
    private String pay_type;
    private String biz_info;

    public CommonPayOrderRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        // Concatenating with an empty string turns the version code into text, so a code of 120
        // becomes "120".
        this.versionCode = "" + AppInfo.getVersionCode();
        this.isWithHttps = false;
    }

    public String getBiz_info() {
        return biz_info;
    }

    public String getBody() {
        return body;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getSign() {
        return sign;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setBiz_info(String biz_info) {
        this.biz_info = biz_info;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
