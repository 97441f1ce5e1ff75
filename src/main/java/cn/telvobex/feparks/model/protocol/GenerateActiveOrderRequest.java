/*
 * Request model for the "GenerateActiveOrderRequest" namespace that pairs an activity id with a
 * receipt record id; the constructor fills the namespace and the encoded open key, and the caller
 * sets both ids before sending.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GenerateActiveOrderRequest extends Request {

    public GenerateActiveOrderRequest() {
        super.setNamespace("GenerateActiveOrderRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    private String openKey;
    private String activeId;//活动id
    private String recordId;//回执信息id

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
