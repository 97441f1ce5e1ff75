/*
 * Request model for the "ExpertQuestionAnswerRequest" namespace sending content addressed to the
 * expert id set with setExpertid; the constructor fills the namespace and the encoded open key,
 * and both other fields start null.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ExpertQuestionAnswerRequest extends Request {


    private String openKey;
    private String content;
    private String expertid;

    public ExpertQuestionAnswerRequest() {
        super.setNamespace("ExpertQuestionAnswerRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExpertid() {
        return expertid;
    }

    public void setExpertid(String expertid) {
        this.expertid = expertid;
    }
}
