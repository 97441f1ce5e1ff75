/*
 * Sends an access code for enterprise validation, with the namespace and an open key fixed at
 * construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ValidateEnterpriseInfoRequest extends Request {
    /**
     * Null until setAccess_code is called.
     */
    private String access_code;

    public String getAccess_code() {
        return access_code;
    }

    public void setAccess_code(String access_code) {
        this.access_code = access_code;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    private String openKey;

    /**
     * setOpenKey can later replace the key read here.
     */
    public ValidateEnterpriseInfoRequest() {
        setNamespace("ValidateEnterpriseInfoRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

}
