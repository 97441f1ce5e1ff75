/*
 * Builds a request that checks an order by record id and active id, with an encoded open key read
 * when the request is constructed.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class CheckActiveOrderRequest extends Request {
    private String recordId;
    private String activeId;
    private String openKey;

    public CheckActiveOrderRequest() {
        super();
        // recordId and activeId stay null until set; setOpenKey can replace the key captured here.
        setNamespace("CheckActiveOrderRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getActiveId() {
        return this.activeId;
    }

    public String getOpenKey() {
        return this.openKey;
    }

    public String getRecordId() {
        return this.recordId;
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
}
