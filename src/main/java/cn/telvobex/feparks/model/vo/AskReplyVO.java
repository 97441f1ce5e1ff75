package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class AskReplyVO implements Serializable {
    private String content;
    private String date;
    private String flag;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getFlag() {
        return flag;
    }
}
