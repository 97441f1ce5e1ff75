/*
 * Payment request with an action, pay method, pay type and integer total fee, sent under the
 * shared "TransToFePayServerRequest" namespace with an open key read at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TransToFePayServerAliRequest extends Request {
    private String action;
    private String pay_method;
    private String pay_type;
    /**
     * Because this is an int, it is 0 until setTotal_fee runs, and it holds only whole numbers.
     */
    private int total_fee;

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

    public int getTotal_fee() {
        return total_fee;
    }

    public void setAction(String action) {
        this.action = action;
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

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    private String openKey;

    public TransToFePayServerAliRequest() {
        // The other TransToFePayServer request classes use this namespace too. What differs
        // between them is the fields they carry, such as action.
        setNamespace("TransToFePayServerRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }
}
