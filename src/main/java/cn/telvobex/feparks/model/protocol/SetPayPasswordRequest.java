/*
 * Request to set the payment password. The caller supplies paypassword through its setter, and the
 * constructor fixes the namespace and reads the open key. paypassword stays null until
 * setPaypassword runs.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 支付密码
 */
public class SetPayPasswordRequest extends Request {

    private String openKey;
    private String paypassword; //支付密码

    public String getOpenKey() {
        return openKey;
    }

    public String getPaypassword() {
        return paypassword;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }

    public SetPayPasswordRequest() {
        setNamespace("SetPayPasswordRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }
}
