package cn.telvobex.feparks.function.login.base;

import cn.telvobex.feparks.model.protocol.LoginResponse;

/** The answer to ParksRegisterRequest: the signed-in user of the bound phone, or a message. */
public final class ParksRegisterResponse extends LoginResponse {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
