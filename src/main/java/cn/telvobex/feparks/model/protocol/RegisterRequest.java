/*
 * Registration request carrying account, profile and device fields. The constructor fills the
 * device fields from the platform and AppInfo, and callers set the rest through setters before
 * sending.
 */
package cn.telvobex.feparks.model.protocol;

import android.os.Build;

import cn.telvobex.AppInfo;
import cn.telvobex.support.http.base.Request;

public class RegisterRequest extends Request {

    /**
     * Apart from osVersion, token, version and deviceType, which the constructor fills, each of
     * these fields stays null until its setter runs.
     */
    private String username;
    private String nickname;
    private String password;
    private String phone;
    private String verifyCode;
    private String parkscode;
    private String osVersion;
    private String token;
    private String version;
    private String deviceType;
    private String headerIcon;
    private String gender;

    public String getDeviceType() {
        return deviceType;
    }

    public String getGender() {
        return gender;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Filled here so that each new request carries the current device data; a setter called
     * afterwards overwrites these values, since nothing guards them.
     */
    public RegisterRequest() {
        setNamespace("RegisterRequest");
        // Build.VERSION.RELEASE is the Android release string of the running device, read when the
        // object is built.
        this.osVersion = Build.VERSION.RELEASE;
        this.version = AppInfo.getVersionName();
        // Read once from AppInfo.getDeviceToken(); if the token changes after construction, this
        // object keeps the old value unless setToken is called.
        this.token = AppInfo.getDeviceToken();
        // A fixed code for this client; setDeviceType can still replace it.
        this.deviceType = "3";
    }
}
