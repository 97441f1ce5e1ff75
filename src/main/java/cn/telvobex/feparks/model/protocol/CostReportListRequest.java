/*
 * Request model for the "CostReportListRequest" namespace whose only payload is the encoded open
 * key, filled in the constructor, so a new instance is ready to send without further setup.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class CostReportListRequest extends Request {

    private String openKey;

    public CostReportListRequest() {
        super.setNamespace("CostReportListRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();

    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
