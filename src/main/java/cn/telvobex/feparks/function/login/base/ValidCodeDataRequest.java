/*
 * Sends a phone and the code texted to it to a fixed path without HTTPS, through the
 * Request4RESTful base. Both values are set once at construction, so each check needs a new
 * request.
 */
package cn.telvobex.feparks.function.login.base;

import cn.telvobex.support.http.base.Request4RESTful;

/** Checks the code texted to the phone being bound (BindingPhoneActivity). */
public final class ValidCodeDataRequest extends Request4RESTful {

    private final String tel;

    private final String code;

    public ValidCodeDataRequest(String tel, String code) {
        this.tel = tel;
        this.code = code;
    }

    @Override
    public String getUrl() {
        return "/app/wechatLogin/validCodeData";
    }

    @Override
    public boolean isWithHttps() {
        return false;
    }
}
