package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ExpertQuestionAnswerVO;
import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ExpertQuestionAnswerListResponse extends Response {
    private List<ExpertQuestionAnswerVO> expertQuestionAnswerList;

    public List<ExpertQuestionAnswerVO> getExpertQuestionAnswerList() {
        return expertQuestionAnswerList;
    }
}
