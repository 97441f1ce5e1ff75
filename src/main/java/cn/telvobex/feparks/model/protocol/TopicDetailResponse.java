/*
 * A read-only reply for a topic detail: every field is private, with a getter and no setter or
 * constructor that sets it.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.TopicPraiseVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class TopicDetailResponse extends Response {
    /**
     * Counts arrive as text, not numbers, so callers must parse them and handle null or
     * non-numeric values themselves.
     */
    private String commentCount;
    private String createtime;
    private String imgurl;
    /**
     * This is also a String rather than a boolean, and the class sets no rule for which text
     * values it may hold.
     */
    private String isPraise;
    private String praiseCount;
    private String releaseuserid;
    /**
     * This may be null when absent; the getter returns this same list reference, so a caller's
     * changes to it show up in this response.
     */
    private List<TopicPraiseVO> topicPraiseList;
    private String topicname;
    private String userimg;
    private String username;

    public String getCommentCount() {
        return commentCount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getReleaseuserid() {
        return releaseuserid;
    }

    public List<TopicPraiseVO> getTopicPraiseList() {
        return topicPraiseList;
    }

    public String getTopicname() {
        return topicname;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getUsername() {
        return username;
    }
}
