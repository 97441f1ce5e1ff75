/*
 * Describes the home page application list request. The constructor points the base url at the
 * application path, turns isWithHttps off, and fills the open key, park code and version, each of
 * which a setter can replace.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class AllApplicationRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/application";

    private String openKey;

    private String parkscode;

    private String version;


    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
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

    public void setVersion(String version) {
        this.version = version;
    }

    public AllApplicationRequest() {
        this.url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        parkscode = UserManager.getInstance().getParkCode2();
        isWithHttps = false;
        // The version is a fixed literal rather than the app's version name, so it stays the same
        // across app builds unless setVersion changes it.
        version = "500";
    }
}
