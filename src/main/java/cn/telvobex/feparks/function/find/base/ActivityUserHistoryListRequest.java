/*
 * Requests the activity history list; its only parameter is the encoded open key read in the
 * constructor.
 */
package cn.telvobex.feparks.function.find.base;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ActivityUserHistoryListRequest extends Request {
    private String openKey;

    public ActivityUserHistoryListRequest() {
        super.setNamespace("ActivityUserHistoryListRequest");
        // Can be replaced through setOpenKey before sending.
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
