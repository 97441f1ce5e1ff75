package cn.telvobex.feparks.function.login.base;

import cn.telvobex.support.http.base.Response;

/** The answer to ValidCodeDataRequest: code (Response's) 0 when the code is right, else a message. */
public final class ValidCodeDataResponse extends Response {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
