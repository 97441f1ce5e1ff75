package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ExpertQuestionAnswerVO implements Serializable {
    private String content;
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
}
