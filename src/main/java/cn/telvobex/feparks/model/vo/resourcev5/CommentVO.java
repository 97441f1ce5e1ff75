/*
 * Describes a posted comment as read-only strings (score, times, text, reply text, poster name and
 * icon) and embeds an OrderItemVO.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class CommentVO implements Serializable {
    private OrderItemVO itemVO;
    private String score;
    private String bookRes;
    private String commenttime;
    private String content;
    private String contentReply;
    private String userIco;
    private String username;

    /**
     * Returns the embedded OrderItemVO itself, so changes made through its setters also show up in
     * this comment.
     */
    public OrderItemVO getItemVO() {
        return itemVO;
    }

    public String getScore() {
        return score;
    }

    public String getBookRes() {
        return bookRes;
    }

    public String getCommenttime() {
        return commenttime;
    }

    public String getContent() {
        return content;
    }

    public String getContentReply() {
        return contentReply;
    }

    public String getUserIco() {
        return userIco;
    }

    public String getUsername() {
        return username;
    }
}
