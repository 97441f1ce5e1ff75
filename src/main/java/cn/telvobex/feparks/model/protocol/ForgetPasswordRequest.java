/*
 * Carries a password reset: the constructor fixes the encoded open key and the namespace, then
 * callers fill account, phone number, version and new password through setters; only the new
 * password has no getter here.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ForgetPasswordRequest extends Request {
    private String newPassword;
    private String phoneNo;
    private String account;
    private String version;
    private String openKey;

    public ForgetPasswordRequest() {
        // Taken once per object, so a request built earlier and sent later carries the key as it
        // stood at construction.
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ForgetPasswordRequest");
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
