package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ExpertQuestionAnswerListRequest extends Request {
    private String expertId;
    private String openKey;

    public ExpertQuestionAnswerListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ExpertQuestionAnswerListRequest");
    }

    public ExpertQuestionAnswerListRequest(String expertId) {
        this();
        this.expertId = expertId;
    }
}
