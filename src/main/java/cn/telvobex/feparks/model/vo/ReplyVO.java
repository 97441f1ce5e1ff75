/*
 * Holds one reply under a topic comment, as stored in TopicCommentVO.replyList: who replied, to
 * whose comment, the text and the creation time.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ReplyVO implements Serializable {
    private String commentusername;
    private String content;
    private String createtime;
    private String replyuserid;
    private String replyusername;
    /**
     * commentid and id have setters but no getters in this class, unlike the other five fields.
     */
    private String commentid;
    private String id;

    public String getCommentusername() {
        return commentusername;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getReplyuserid() {
        return replyuserid;
    }

    public String getReplyusername() {
        return replyusername;
    }

    /**
     * Each of the seven fields has a setter, so an instance can be filled entirely through these
     * methods.
     */
    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setCommentusername(String commentusername) {
        this.commentusername = commentusername;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyuserid(String replyuserid) {
        this.replyuserid = replyuserid;
    }

    public void setReplyusername(String replyusername) {
        this.replyusername = replyusername;
    }
}
