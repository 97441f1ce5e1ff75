/*
 * Holds one comment on a topic: its id, the author's id, name and image, the text, the creation
 * time and the ReplyVO replies under it.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class TopicCommentVO implements Serializable {
    private String content;
    private String createtime;
    private String id;
    private List<ReplyVO> replyList;
    private String userid;
    private String userimg;
    private String username;

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so adding to it changes this comment. replyList has no
     * setter, so none of these methods can assign it.
     */
    public List<ReplyVO> getReplyList() {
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

    /**
     * Every field except replyList has a setter.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
