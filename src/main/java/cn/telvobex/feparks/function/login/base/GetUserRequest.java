/*
 * Form request body that carries a code together with values fixed when the object is built. The
 * device type is always "3", and the app version and device token are read from AppInfo in the
 * constructor. Only the code can be changed afterwards.
 */
package cn.telvobex.feparks.function.login.base;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.api.request.FormRequestBody;

public final class GetUserRequest extends FormRequestBody {
    private final String deviceType;

    private String code;

    private final String version;

    private final String token;

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getVersion() {
        return this.version;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    /**
     * Version and token are copied once here, so a request built before either value changes keeps
     * the old values.
     */
    public GetUserRequest(String code) {
        this.deviceType = "3";
        this.code = code;
        this.version = AppInfo.getVersionName();
        this.token = AppInfo.getDeviceToken();
    }
}
