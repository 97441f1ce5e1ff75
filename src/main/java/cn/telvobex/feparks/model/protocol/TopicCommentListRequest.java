package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** Request of the park server protocol, with the fields its callers read and set. */
public class TopicCommentListRequest extends Request4RESTful {
    private String bizId;
    private String openKey;

    public TopicCommentListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public TopicCommentListRequest(String bizId) {
        this();
        this.bizId = bizId;
    }
}
