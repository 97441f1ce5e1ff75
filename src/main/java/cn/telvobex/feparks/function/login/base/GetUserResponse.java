package cn.telvobex.feparks.function.login.base;

import cn.telvobex.support.http.base.Response;

/** The WeChat login's answer for an authorisation code (/app/wechatLogin/getUser). */
public final class GetUserResponse extends Response {

    /** The WeChat account the code stands for. */
    private String unionid;

    public String getUnionid() {
        return unionid;
    }
}
