/*
 * Wraps one LoginResponse given at construction and returns it unchanged from getResponse.
 */
package cn.telvobex.feparks.model.event;

import cn.telvobex.feparks.model.protocol.LoginResponse;

public class LoginResult {

    private LoginResponse response;

    public LoginResult(LoginResponse response) {
        this.response = response;
    }

    public LoginResponse getResponse() {
        return response;
    }
}
