/*
 * Requests a connect URL for an app, carrying the platform name and version name from AppInfo.
 * Both constructors do the same setup, but only the one-argument form stores a platform code; the
 * no-argument form leaves it null. The park code is never filled automatically and stays null
 * until setParkcode is called.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.AppInfo;
import cn.telvobex.support.http.base.Request4RESTful;

public class AppConnectUrlRequest extends Request4RESTful {
    private static String URL = "/getAppConnectUrl";

    private String parkcode;
    private String platformCode;
    private String appType;
    private String version;

    public AppConnectUrlRequest() {
        this.url = URL;
        this.isWithHttps = false;
        // appType holds the platform name reported by AppInfo, not a separately chosen code.
        this.appType = AppInfo.getPlatformName();
        this.version = AppInfo.getVersionName();
    }

    public AppConnectUrlRequest(String platformCode) {
        this.url = URL;
        this.isWithHttps = false;
        this.platformCode = platformCode;
        this.appType = AppInfo.getPlatformName();
        this.version = AppInfo.getVersionName();
    }

    public String getAppType() {
        return appType;
    }

    public String getParkcode() {
        return parkcode;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getVersion() {
        return version;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setParkcode(String parkcode) {
        this.parkcode = parkcode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
