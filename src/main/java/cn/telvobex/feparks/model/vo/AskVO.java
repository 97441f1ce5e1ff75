package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class AskVO implements Serializable {
    private String content;
    private String date;
    private String id;
    private String replyContent;
    private String tip;
    private String title;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }
}
