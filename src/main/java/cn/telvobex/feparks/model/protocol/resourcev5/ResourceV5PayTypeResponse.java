package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ResourceV5PayTypeResponse extends Response {
    private String payMethod;

    public String getPayMethod() {
        return payMethod;
    }
}
