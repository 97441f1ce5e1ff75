package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ExpertQuestionAnswerListRequest extends Request {
    private String expertId;

    public ExpertQuestionAnswerListRequest() {
        setNamespace("ExpertQuestionAnswerListRequest");
    }

    public ExpertQuestionAnswerListRequest(String expertId) {
        this();
        this.expertId = expertId;
    }
}
