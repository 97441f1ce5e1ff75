/*
 * Resets the payment password. The caller fills the new password, the card number, the phone
 * number and the verification code, while the constructor sets the path and the open key.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ForgetPayPwdRequest extends Request4RESTful {
    private static String URL = "forgotPaypassword";
    private String openKey;

    /**
     * All four fields start null and are stored exactly as passed to the setters; this class
     * checks none of them.
     */
    private String newpaypassword;
    private String card_no;
    private String phoneNo;
    private String verifiCode;

    public ForgetPayPwdRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getCard_no() {
        return card_no;
    }

    public String getNewpaypassword() {
        return newpaypassword;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getVerifiCode() {
        return verifiCode;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setNewpaypassword(String newpaypassword) {
        this.newpaypassword = newpaypassword;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setVerifiCode(String verifiCode) {
        this.verifiCode = verifiCode;
    }
}
