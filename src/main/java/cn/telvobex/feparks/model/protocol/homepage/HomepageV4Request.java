/*
 * Builds the main home page request. The constructor fills the open key, the app version name and
 * a use_overly flag of "1", and it translates the current user's type into the usertype code that
 * this request carries. The park code is not filled here and stays null until setParkscode is
 * called.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.AppInfo;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class HomepageV4Request extends Request4RESTful {
    private static String URL = "/mobilev4/homepage";

    private String openKey;

    private String parkscode;

    private String version;

    private String usertype;

    private String use_overly;

    public HomepageV4Request() {
        this.url = URL;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        this.version = AppInfo.getVersionName();
        this.use_overly = "1";
        // A user must be present in UserManager at this point, because getUserType is called
        // directly on the result of getUser().
        String userType = UserManager.getInstance().getUser().getUserType();
        // Type "4" maps to "1" and type "2" maps to "0". Any other value, including null, is
        // copied unchanged, so a user type of "3" is stored as "3".
        if ("4".equals(userType)) {
            this.usertype = "1";
        } else if ("2".equals(userType)) {
            this.usertype = "0";
        } else {
            this.usertype = userType;
        }
        this.isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getUse_overly() {
        return use_overly;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getVersion() {
        return version;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setUse_overly(String use_overly) {
        this.use_overly = use_overly;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
