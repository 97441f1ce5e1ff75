package cn.telvobex.feparks.model.vo;

import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class ExpertQuestionAnswerVO implements Serializable {
    private String content;
    private List<AnswerVO> answerList;
    private String img;
    private String leaveTimeStr;
    private String username;

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getLeaveTimeStr() {
        return leaveTimeStr;
    }

    public String getUsername() {
        return username;
    }

    public List<AnswerVO> getAnswerList() {
        return answerList;
    }

    /** One reply under the question. */
    public static class AnswerVO implements Serializable {
        private String replayContent;

        public String getReplayContent() {
            return replayContent;
        }
    }
}
