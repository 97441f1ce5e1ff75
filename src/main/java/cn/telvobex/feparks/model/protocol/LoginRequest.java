/*
 * Carries the fields of a login call. The constructor fills the device and app details up front:
 * OS release, device name, app version, device token, network type and, when one is stored, the
 * private park code. The caller then sets the login-specific values through the setters before
 * sending, such as username and password, phone and code, or openId. The getters and setters only
 * read and write fields, with no checks.
 */
package cn.telvobex.feparks.model.protocol;

import android.os.Build;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.function.login.base.PrivateDeployParksInfo;
import cn.telvobex.feparks.function.login.util.PrivateParkStore;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.NetworkUtils;

/**
 * @desc 提交用户登录信息
 */
public class LoginRequest extends Request {

    private String username;
    private String password;
    /**
     * encodeType, username, password, phoneNo, phone, code, loginType and openId have no default
     * and stay null unless a setter is called.
     */
    private String encodeType;
    private String version;
    private String osVersion;
    private String deviceName;
    private String phoneNo;
    private String deviceType;
    private String networkType;
    private String parkscode;
    private String token;
    private String phone;
    private String code;
    private String loginType;
    private String openId;
    private boolean recovery;


    /**
     * All lookups run once, at construction, so the values reflect the moment the object is built,
     * not the moment it is sent. To pick up a changed network or device token, build a new
     * instance or call the setters.
     */
    public LoginRequest() {
        // The namespace is the class's own simple name, passed to the base Request, as the other
        // namespace-based requests in this package also do.
        super.setNamespace("LoginRequest");
        osVersion = Build.VERSION.RELEASE;
        // Manufacturer and model are joined by one space, e.g. manufacturer "M" and model "X1"
        // give "M X1".
        deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        version = AppInfo.getVersionName();
        token = AppInfo.getDeviceToken();
        // When no private park is stored, parkscode keeps its default null, and only setParkscode
        // can supply one.
        PrivateDeployParksInfo privateParks = PrivateParkStore.loadPrivatePark();
        if (null != privateParks)
            parkscode = privateParks.getParkcode();
        // The device type is a fixed code string and is not read from the device.
        deviceType = "3";
        // The network type is sent as the type code of the enum-like value NetworkUtils reports at
        // construction.
        networkType = NetworkUtils.getNetworkType().getTypeCode();
        // recovery defaults to true, so a caller must call setRecovery(false) to send false.
        recovery = true;
    }


    public String getCode() {
        return code;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEncodeType() {
        return encodeType;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getOpenId() {
        return openId;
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

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getVersion() {
        return version;
    }

    public boolean isRecovery() {
        return recovery;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEncodeType(String encodeType) {
        this.encodeType = encodeType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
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

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setRecovery(boolean recovery) {
        this.recovery = recovery;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
