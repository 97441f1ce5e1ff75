/*
 * Describes a topic comment with its author's id, name and image, and nests the replies under it
 * as a list of TopicReplyVO; all fields are read-only here.
 */
package cn.telvobex.feparks.model.vo.square;

import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class TopicCommentVO implements Serializable {
    private String content;
    private String create_time;
    private String id;
    /**
     * Stays null rather than empty when no replies were given, so check for null before iterating.
     */
    private List<TopicReplyVO> replyList;
    private String userid;
    private String userimg;
    private String username;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public List<TopicReplyVO> getReplyList() {
        return replyList;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getUsername() {
        return username;
    }
}
