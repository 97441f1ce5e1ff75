package cn.telvobex.feparks.function.login.base;

import cn.telvobex.support.http.base.Request4RESTful;

/** Asks the WeChat login service to text a code to the phone being bound (BindingPhoneActivity). */
public final class GetValidCodeRequest extends Request4RESTful {

    private final String tel;

    public GetValidCodeRequest(String tel) {
        this.tel = tel;
    }

    @Override
    public String getUrl() {
        return "/app/wechatLogin/getValidCode";
    }

    @Override
    public boolean isWithHttps() {
        return false;
    }
}
