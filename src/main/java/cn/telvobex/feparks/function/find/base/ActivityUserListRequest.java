/*
 * Requests the users listed for one activity, identified by activeId, with the encoded open key
 * set at construction.
 */
package cn.telvobex.feparks.function.find.base;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ActivityUserListRequest extends Request {
    private String openKey;
    /**
     * The constructor leaves this null, so callers set it before sending.
     */
    private String activeId;

    public ActivityUserListRequest() {
        super.setNamespace("ActivityUserListRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getActiveId() {
        return activeId;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
