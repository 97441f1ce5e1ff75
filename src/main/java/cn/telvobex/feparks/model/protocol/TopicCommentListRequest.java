package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request4RESTful;

/** Request of the park server protocol, with the fields its callers read and set. */
public class TopicCommentListRequest extends Request4RESTful {
    private String bizId;

    public TopicCommentListRequest() {
    }

    public TopicCommentListRequest(String bizId) {
        this();
        this.bizId = bizId;
    }
}
