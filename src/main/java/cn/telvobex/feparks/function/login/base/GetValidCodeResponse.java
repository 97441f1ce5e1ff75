package cn.telvobex.feparks.function.login.base;

import cn.telvobex.support.http.base.Response;

/** The answer to GetValidCodeRequest: its message is shown. */
public final class GetValidCodeResponse extends Response {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
