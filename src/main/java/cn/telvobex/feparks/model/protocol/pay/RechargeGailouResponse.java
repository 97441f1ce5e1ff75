package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class RechargeGailouResponse extends Response {
    private String data;

    public String getData() {
        return data;
    }
}
