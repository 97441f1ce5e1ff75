package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class TopicCommentListRequest extends Request {
    private String bizId;
    private String openKey;

    public TopicCommentListRequest() {
        setNamespace("TopicCommentListRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public TopicCommentListRequest(String bizId) {
        this();
        this.bizId = bizId;
    }
}
