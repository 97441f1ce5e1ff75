package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class TopicDetailRequest extends Request {
    private String topicType;
    private String openKey;

    public TopicDetailRequest() {
        setNamespace("TopicDetailRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public TopicDetailRequest(String topicType) {
        this();
        this.topicType = topicType;
    }
}
