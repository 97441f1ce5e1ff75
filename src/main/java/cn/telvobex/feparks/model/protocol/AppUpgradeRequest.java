/*
 * Builds an app upgrade check request that identifies the user's phone, the Android OS and this
 * app's package name; the caller supplies the channel and version code.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.AppInfo;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.UserManager;

/**
 * 功能：app升级
 * API：AppUpgradeRequest
 */
public class AppUpgradeRequest extends Request {
    /**
     * 渠道
     */
    private String channelId;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * Android版本，IOS版本
     */
    private String os;
    /**
     * 包的名称
     */
    private String packageName;

    private String versionCode;

    public AppUpgradeRequest() {
        super();
        setNamespace("AppUpgradeRequest");
        // Calls getPhone() directly on getUser(), so a null user throws NullPointerException while
        // the request is being constructed.
        this.phone = UserManager.getInstance().getUser().getPhone();
        // os and packageName are fixed here and have no getters or setters in this class.
        this.os = "ANDROID";
        this.packageName = AppInfo.getContext().getPackageName();
    }


    public String getChannelId() {
        return channelId;
    }

    public String getPhone() {
        return phone;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
