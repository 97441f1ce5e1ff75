package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ResourcrV5CommentAddResponse extends Response {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
