/*
 * Carries an action, an approval flag and a verification code under the shared
 * "TransToFePayServerRequest" namespace, with an open key read when the object is built.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TransToFePayServerBindPhoneRquest extends Request {
    private String action;
    /**
     * false by default until setIsApproved(true) is called.
     */
    private boolean isApproved;
    private String verificationCode;

    public String getAction() {
        return action;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    /**
     * Under JavaBeans naming, isIsApproved and setIsApproved describe a property called
     * isApproved, which matches the field name.
     */
    public boolean isIsApproved() {
        return isApproved;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIsApproved(boolean isApproved) {
        this.isApproved = isApproved;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    private String openKey;

    public TransToFePayServerBindPhoneRquest() {
        setNamespace("TransToFePayServerRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }
}
