/*
 * Request model for the "HomePageV2Request" namespace; the constructor fills the encoded open key,
 * the app version name and the remapped user type, while parkscode is left null for the caller to
 * set with setParkscode.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.AppInfo;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class HomepageV2Request extends Request {
    private String openKey;
    private String parkscode;
    private String version;
    private String usertype;

    public HomepageV2Request() {
        super.setNamespace("HomePageV2Request");
        openKey = OpenKeyUtils.getEncodedOpenKey();
        version = AppInfo.getVersionName();

        // user type "4" is sent as "1", "2" as "0"
        String userType = UserManager.getInstance().getUser().getUserType();
        // Calling equals on the literal lets a null type through without throwing, and values
        // other than "4" or "2", e.g. "3", pass unchanged. getUserType is called on getUser's
        // result directly, so a null user throws first.
        if ("4".equals(userType)) {
            userType = "1";
        } else if ("2".equals(userType)) {
            userType = "0";
        }
        usertype = userType;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
