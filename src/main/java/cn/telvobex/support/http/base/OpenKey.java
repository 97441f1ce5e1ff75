/*
 * Holds the login and device fields for a request key as a plain bean. Five fields are filled when
 * an instance is constructed, from the app info, the device build, the stored enterprise id and
 * the current network type. The others stay null until their setters are called.
 */
package cn.telvobex.support.http.base;

import android.os.Build;

import cn.telvobex.AppInfo;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.NetworkUtils;

public class OpenKey {

    /**
     * appType is the only construction-time field that can also be read or replaced through
     * accessors.
     */
    private String appType = AppInfo.getPlatformName();
    /**
     * deviceName, enterpriseid, networkType and version have no getter or setter here, so they
     * keep the values read at construction.
     */
    private String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
    /**
     * Falls back to an empty string when no enterpriseId preference has been stored.
     */
    private String enterpriseid = PreferenceHelper.getInstance().getString("enterpriseId", "");
    private String networkType = NetworkUtils.getNetworkType().getTypeName();
    private String version = AppInfo.getVersionName();
    private String encodeType;
    private String loginTime;
    private String loginType;
    private String openId;
    private String parkscode;
    private String password;
    private String username;

    public String getAppType() {
        return appType;
    }

    public String getEncodeType() {
        return encodeType;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getOpenId() {
        return openId;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setEncodeType(String encodeType) {
        this.encodeType = encodeType;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
