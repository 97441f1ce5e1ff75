/*
 * Start-up report sent through the Request4RESTful base with isWithHttps on. The constructor takes
 * a snapshot of the device name, network type, app version, OS and platform name at the moment the
 * object is built.
 */
package cn.telvobex.feparks.model.protocol;

import android.os.Build;

import cn.telvobex.AppInfo;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.NetworkUtils;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 打开应用时上报
 */
public class ReportStartRequest extends Request4RESTful {
    private static String URL = "/reportStart";


    private String openKey;
    private String deviceName; //设备信息
    private String networkType;
    private String appVersion;
    private String os;
    private String osVersion;
    private String appType;

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }


    public ReportStartRequest() {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        isWithHttps = true;

        // Manufacturer and model are joined by one space, e.g. "Maker" and "M1" give "Maker M1".
        deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        // Read once, so a network change after construction does not show in this report.
        networkType = NetworkUtils.getNetworkType().getTypeName();
        appVersion = AppInfo.getVersionName();
        os = "Android";
        osVersion = Build.VERSION.RELEASE;
        appType = AppInfo.getPlatformName();
    }
}
