/*
 * Sends scanned content to the "/mobile/scan/" RESTful path over HTTPS, together with the open key
 * and the app version name, both read when the object is constructed.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.AppInfo;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ScanInfoRequest extends Request4RESTful {

    private static String URL = "/mobile/scan/";

    private String scanInfo;
    private String openKey;
    private String version;

    public ScanInfoRequest(String scanInfo) {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        isWithHttps = true;

        this.scanInfo = scanInfo;
        this.version = AppInfo.getVersionName();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    /**
     * Returns an empty string when scanInfo is null, so callers never get null, even after a null
     * constructor argument or setScanInfo(null).
     */
    public String getScanInfo() {
        return scanInfo == null ? "" : scanInfo;
    }

    public void setScanInfo(String scanInfo) {
        this.scanInfo = scanInfo;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
