/*
 * Request model for the "ComplaintListRequest" namespace; the constructor sets the namespace and
 * the encoded open key, leaving only the type for the caller to set.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ComplaintListRequest extends Request {
    public ComplaintListRequest() {
        super.setNamespace("ComplaintListRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    private String openKey;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
