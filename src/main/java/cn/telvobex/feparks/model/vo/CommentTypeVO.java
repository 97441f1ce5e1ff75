/*
 * Wraps one entry of a comment list as a topic comment, a reply, or neither, along with an int
 * type. A caller picks the type through the constructor and then attaches the matching payload
 * with setCom or setRep.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class CommentTypeVO implements Serializable {
    private TopicCommentVO com;
    private ReplyVO rep;
    private int type;
    private String id;
    private String userID;

    public CommentTypeVO() {
    }

    /**
     * The class has no setter for type, so it stays fixed after construction. The no-argument
     * constructor leaves it at 0.
     */
    public CommentTypeVO(int type) {
        this.type = type;
    }

    public TopicCommentVO getCom() {
        return com;
    }

    public ReplyVO getRep() {
        return rep;
    }

    public int getType() {
        return type;
    }

    public void setCom(TopicCommentVO com) {
        this.com = com;
    }

    /**
     * id and userID have setters but no getters here, so only code with field access can read
     * them.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setRep(ReplyVO rep) {
        this.rep = rep;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
