/*
 * Asks for a park's activity list, either latest or history. It fills openKey from OpenKeyUtils
 * and usertype from the UserManager singleton when the request is constructed.
 */
package cn.telvobex.feparks.function.find.base;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class ActivityListRequest extends Request {
    private String openKey;
    private String parkscode;
    /**
     * Set to LATEST or HISTORY; it stays null if the caller never sets it.
     */
    private String history; //0 最新 1 历史
    public static final String LATEST = "0";
    public static final String HISTORY = "1";
    private String usertype;

    public ActivityListRequest() {
        super.setNamespace("ActivityListRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
        // The user type is read once when the request is built. A request object kept after the
        // user changes still carries the old type unless setUsertype is called.
        usertype = UserManager.getInstance().getNormalizedUserType();
    }

    public String getHistory() {
        return history;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
