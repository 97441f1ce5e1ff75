/*
 * Request model for the "GetActivePrepayIdRequest" namespace that carries an activity id and a
 * receipt id together with the encoded open key. The constructor sets the namespace and key; the
 * caller sets both ids.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetActivePrepayIdRequest extends Request {

    public GetActivePrepayIdRequest() {
        super.setNamespace("GetActivePrepayIdRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    private String openKey;
    private String activeId;//活动id

    public String getActiveId() {
        return activeId;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * Declared last, but like the other fields it exists before the constructor runs; it stays
     * null until setRecordId is called.
     */
    private String recordId;//回执id
}
