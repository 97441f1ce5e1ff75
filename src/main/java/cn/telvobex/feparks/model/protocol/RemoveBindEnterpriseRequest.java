/*
 * Request to remove an enterprise binding; it sends only the namespace and the open key read when
 * the object is built, which setOpenKey can replace.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class RemoveBindEnterpriseRequest extends Request {
    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    private String openKey;

    public RemoveBindEnterpriseRequest() {
        setNamespace("RemoveBindEnterpriseRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

}
