/*
 * Carries an action and an approval flag under the shared "TransToFePayServerRequest" namespace,
 * with an open key read at construction. Unlike the bind-phone request, it has no verification
 * code.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TransToFePayServerGetPhoneCodeRquest extends Request {
    private String action;
    /**
     * false by default. The isIsApproved and setIsApproved pair exposes it as a JavaBeans property
     * named isApproved.
     */
    private boolean isApproved;

    public String getAction() {
        return action;
    }

    public String getOpenKey() {
        return openKey;
    }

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

    private String openKey;

    public TransToFePayServerGetPhoneCodeRquest() {
        setNamespace("TransToFePayServerRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }
}
