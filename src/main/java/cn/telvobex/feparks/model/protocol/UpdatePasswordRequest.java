/*
 * Request to change the password. The caller sets the old and new passwords through setters, and
 * the constructor fixes the namespace and reads the open key.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 修改密码
 */
public class UpdatePasswordRequest extends Request {

    private String openKey;
    /**
     * Both passwords stay null until they are set. This class neither compares nor checks them.
     */
    private String oldpassword;
    private String newpassword;

    public UpdatePasswordRequest() {
        setNamespace("UpdatePasswordRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getNewpassword() {
        return newpassword;
    }

    public String getOldpassword() {
        return oldpassword;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
