/*
 * Holds the phone number, code, type and account for a verification-code check. The constructor
 * sets the namespace "ValidateVerifiCodeRequest" and stores the encoded open key, and each of the
 * four fields has a getter and a setter.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ValidateVerifiCodeRequest extends Request {
    private String code;
    private String phoneNo;
    private String type;
    private String account;
    /**
     * Set only in the constructor, with no accessor.
     */
    private String openKey;

    /**
     * All fields other than openKey stay null until their setters run.
     */
    public ValidateVerifiCodeRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ValidateVerifiCodeRequest");
    }

    public String getCode() {
        return code;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
