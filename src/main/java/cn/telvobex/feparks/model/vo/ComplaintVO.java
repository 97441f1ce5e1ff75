package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ComplaintVO implements Serializable {
    private String content;
    private String contentReply;
    private String createtime;
    private String img;
    private String replyTime;
    private String type;

    public String getContent() {
        return content;
    }

    public String getContentReply() {
        return contentReply;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getImg() {
        return img;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getType() {
        return type;
    }
}
