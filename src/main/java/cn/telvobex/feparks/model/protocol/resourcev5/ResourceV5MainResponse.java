package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ResourceV5MainResponse extends Response {
    private String resources;

    public String getResources() {
        return resources;
    }
}
