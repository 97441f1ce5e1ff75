/*
 * Holds one topic as a set of string fields with getters only. The class declares no setters and
 * no constructor beyond the implicit no-argument one, so nothing in this class assigns the fields.
 * Every value, counts included, is kept as a String. Callers therefore parse numbers themselves
 * and must expect null for any field that was never filled.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class TopicVO implements Serializable {
    /**
     * commentCount and comment_count are separate fields with separate getters, and a value in one
     * is never copied to the other. A reader has to pick the one its source fills.
     */
    private String commentCount;
    private String comment_count;
    /**
     * create_time and createtime are independent of each other in the same way.
     */
    private String create_time;
    private String createtime;
    private String follow_count;
    private String headIcon;
    private String id;
    private String imgurl;
    private String is_follow;
    private String praiseCount;
    private String releaseuserid;
    private String topic_Square_name;
    private String topicname;
    private String url;
    private String urlImg;
    private String urlTitle;
    private String userimg;
    private String username;
    private String viewcount;
    private String vip;

    public String getCommentCount() {
        return commentCount;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getReleaseuserid() {
        return releaseuserid;
    }

    public String getTopic_Square_name() {
        return topic_Square_name;
    }

    public String getTopicname() {
        return topicname;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getUsername() {
        return username;
    }

    public String getViewcount() {
        return viewcount;
    }

    public String getVip() {
        return vip;
    }

}
