/*
 * Describes one reply as six read-only strings: id, content, commentid, commentusername,
 * replyuserid and replyusername.
 */
package cn.telvobex.feparks.model.vo.square;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class TopicReplyVO implements Serializable {
    private String commentid;
    private String commentusername;
    private String content;
    private String id;
    /**
     * Kept as text like every id here, so compare it with equals rather than ==.
     */
    private String replyuserid;
    private String replyusername;

    public String getCommentid() {
        return commentid;
    }

    public String getCommentusername() {
        return commentusername;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getReplyuserid() {
        return replyuserid;
    }

    public String getReplyusername() {
        return replyusername;
    }
}
