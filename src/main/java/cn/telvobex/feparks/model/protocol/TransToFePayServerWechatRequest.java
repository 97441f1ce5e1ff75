/*
 * Payment request carrying an action, pay method, pay type, sub-app id, integer total fee and
 * account-bound flag under the shared "TransToFePayServerRequest" namespace, with an open key read
 * at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TransToFePayServerWechatRequest extends Request {
    private String action;
    private String pay_method;
    private String pay_type;
    private String subAppId;

    public int getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    /**
     * These primitive fields default to 0 and false, so a request built without calling their
     * setters holds a fee of 0 and an unbound flag.
     */
    private int total_fee;
    private boolean isAccountBinded;
    private String openKey;

    /**
     * Only the namespace and the key are set here; every other field is left to its setter.
     */
    public TransToFePayServerWechatRequest() {
        setNamespace("TransToFePayServerRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getAction() {
        return action;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPay_method() {
        return pay_method;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getSubAppId() {
        return subAppId;
    }

    /**
     * Under JavaBeans naming, this getter and setIsAccountBinded form a property called
     * isAccountBinded, which matches the field.
     */
    public boolean isIsAccountBinded() {
        return isAccountBinded;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIsAccountBinded(boolean isAccountBinded) {
        this.isAccountBinded = isAccountBinded;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setSubAppId(String subAppId) {
        this.subAppId = subAppId;
    }
}
