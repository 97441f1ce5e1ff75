/*
 * Logout call whose only payload is the encoded open key. The key is read once when the object is
 * built, and setOpenKey can replace it before sending.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 退出登录
 */
public class LogoutRequest extends Request {

    private String openKey;

    public LogoutRequest() {
        super.setNamespace("LogoutRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
