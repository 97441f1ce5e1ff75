/*
 * Request that records one view of a notice. The caller sets dataId and type through setters, and
 * the constructor fixes the namespace and reads the open key.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class SaveNoticeViewCountRequest extends Request {
    private String dataId;


    public String getDataId() {
        return dataId;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getType() {
        return type;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;
    private String openKey;
    /**
     * dataId and type stay null unless they are set before sending.
     */
    public SaveNoticeViewCountRequest() {
        setNamespace("SaveNoticeViewCountRequest");
        this.openKey= OpenKeyUtils.getEncodedOpenKey();
    }
}
