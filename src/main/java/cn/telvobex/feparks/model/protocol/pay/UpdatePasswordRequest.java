/*
 * Holds the parameters for the updatePayPassword call: the encoded open key from the constructor
 * and the old and new pay passwords, which stay null until their setters are called.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class UpdatePasswordRequest extends Request4RESTful {
    private static String URL = "updatePayPassword";

    private String openKey;
    /**
     * Both password fields keep exactly the strings passed to their setters; nothing here compares
     * or transforms them.
     */
    private String oldpaypassword;
    private String newpaypassword;

    public UpdatePasswordRequest() {
        this.url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getNewpaypassword() {
        return newpaypassword;
    }

    public String getOldpaypassword() {
        return oldpaypassword;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setNewpaypassword(String newpaypassword) {
        this.newpaypassword = newpaypassword;
    }

    public void setOldpaypassword(String oldpaypassword) {
        this.oldpaypassword = oldpaypassword;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
