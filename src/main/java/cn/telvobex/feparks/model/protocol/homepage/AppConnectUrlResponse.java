package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class AppConnectUrlResponse extends Response {
    private String connectUrl;
    private String msg;
    private String yftUrl;

    public String getConnectUrl() {
        return connectUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getYftUrl() {
        return yftUrl;
    }
}
