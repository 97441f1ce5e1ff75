/*
 * Holds one comment with its author, text, time, image, booking text and reply as nine strings.
 * The class has only getters, so the values are never changed through its own methods.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class CommentVO implements Serializable {
    private String bookRes;
    /**
     * The time stays as the text it came in as. It is neither parsed nor checked here.
     */
    private String commenttime;
    private String content;
    private String contentReply;
    private String id;
    private String img;
    private String userIco;
    private String userid;
    private String username;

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

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getUserIco() {
        return userIco;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}
