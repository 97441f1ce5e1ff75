/*
 * Describes a request to send a verification code. The constructor sets the namespace
 * "VerifiCodeRequest" and the encoded open key, and callers supply the phone, type, username,
 * usertype, account, and a nonce with its sign.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class VerifiCodeRequest extends Request {
    /**
     * These are candidate values for the type field, but setType accepts any String and never
     * checks it against these six constants.
     */
    public static final String TYPE_CURRENCY = "type_currency";
    public static final String TYPE_FORGET_PASSWORD = "type_forget_password";
    public static final String TYPE_FORGET_PAY_PASSWORD = "type_forget_pay_password";
    public static final String TYPE_LOGIN = "type_login";
    public static final String TYPE_REGISTER = "type_register";
    public static final String TYPE_ZXYH = "type_zxyh";
    /**
     * nonce_str and sign are stored exactly as given. Nothing here computes or checks the
     * signature, so callers must set both, and set them consistently, before the request is sent.
     */
    private String nonce_str;
    private String phoneNo;
    private String sign;
    private String type;
    private String username;
    private String usertype;
    private String account;
    private String openKey;

    public VerifiCodeRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("VerifiCodeRequest");
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
