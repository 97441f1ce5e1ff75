/*
 * Holds the fields for a transferAccounts call. The constructor fills openKey and a fresh random
 * nonce_str from PayUtils, so each instance starts with its own nonce. The recipient fields,
 * amount, remarks and sign are left null for the caller to set. Nothing here computes sign, and
 * total_fee is kept as a string with no format check.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.PayUtils;

public class TransferAccountsRequest extends Request4RESTful {

    private static String URL = "transferAccounts";
    private String openKey;
    private String to_userid;
    private String to_card_no;
    private String total_fee;//转账金额
    private String to_username;//转账用户名
    private String collectRemark;//收款时：备注
    private String nonce_str;//随机数
    private String mark;
    private String sign;//签名

    public TransferAccountsRequest() {
        this.url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        // Generated per instance; setNonce_str can override it, and reusing one instance for a
        // second transfer keeps the same value unless it is replaced.
        nonce_str = PayUtils.generateRandomCode();
    }

    public String getCollectRemark() {
        return collectRemark;
    }

    public String getMark() {
        return mark;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getSign() {
        return sign;
    }

    public String getTo_card_no() {
        return to_card_no;
    }

    public String getTo_userid() {
        return to_userid;
    }

    public String getTo_username() {
        return to_username;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setCollectRemark(String collectRemark) {
        this.collectRemark = collectRemark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    /**
     * Stores the value as given; no signature is checked or computed here.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTo_card_no(String to_card_no) {
        this.to_card_no = to_card_no;
    }

    public void setTo_userid(String to_userid) {
        this.to_userid = to_userid;
    }

    public void setTo_username(String to_username) {
        this.to_username = to_username;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}
