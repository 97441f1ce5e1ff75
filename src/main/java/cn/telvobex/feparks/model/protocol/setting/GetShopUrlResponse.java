package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class GetShopUrlResponse extends Response {
    private String url;

    public String getUrl() {
        return url;
    }
}
