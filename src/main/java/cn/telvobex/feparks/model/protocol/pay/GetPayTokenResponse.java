package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class GetPayTokenResponse extends Response {
    private String access_token;
    private String balance;

    public String getAccess_token() {
        return access_token;
    }

    public String getBalance() {
        return balance;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
