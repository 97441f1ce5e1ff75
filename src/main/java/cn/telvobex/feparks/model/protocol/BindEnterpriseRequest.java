/*
 * Builds a request that binds the user to an enterprise using an invitation code and the user's
 * real name. It carries an encoded open key taken at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class BindEnterpriseRequest extends Request {

    private String openKey;
    private String access_code; //绑定用户的企业邀请码
    private String trueName;      //绑定用户的真实名字


    public BindEnterpriseRequest() {
        super();
        // Only the namespace and open key are set here; access_code and trueName stay null until
        // their setters are called.
        setNamespace("BindEnterpriseRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }


    public String getAccess_code() {
        return access_code;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setAccess_code(String access_code) {
        this.access_code = access_code;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
