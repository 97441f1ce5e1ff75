/*
 * REST request for the WeChat-login park registration path, carrying a phone number and a union
 * id. The device type is fixed at "3", and the app version and device token are read from AppInfo
 * when the request is built. tel and unionid can be replaced after construction, while the other
 * three fields cannot.
 */
package cn.telvobex.feparks.function.login.base;

import cn.telvobex.AppInfo;
import cn.telvobex.support.http.base.Request4RESTful;

public final class ParksRegisterRequest extends Request4RESTful {

    private String tel;

    private final String deviceType;

    private String unionid;

    private final String version;

    private final String token;

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final String getTel() {
        return this.tel;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getUnionid() {
        return this.unionid;
    }

    @Override
    public String getUrl() {
        // The path is relative; the base class supplies the host.
        return "/app/wechatLogin/parksRegister";
    }

    public final String getVersion() {
        return this.version;
    }

    @Override
    public boolean isWithHttps() {
        // Returns false, the base class's switch for the https scheme, for this request.
        return false;
    }

    public final void setTel(String tel) {
        this.tel = tel;
    }

    public final void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    /**
     * The version and device token come from AppInfo at this moment and are not refreshed later.
     */
    public ParksRegisterRequest(String tel, String unionid) {
        this.deviceType = "3";
        this.tel = tel;
        this.unionid = unionid;
        this.version = AppInfo.getVersionName();
        this.token = AppInfo.getDeviceToken();
    }
}
