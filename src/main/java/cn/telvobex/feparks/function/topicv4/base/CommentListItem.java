/*
 * Holds one comment or reply of a plaza topic, with nested replies in reply that can nest again.
 * ReplyListConverter.toCommentList flattens that tree depth-first into one list. Only type,
 * replyCount, starCount, isStar and topicType have setters, so a screen can update counts and star
 * state in place.
 */
package cn.telvobex.feparks.function.topicv4.base;

import java.util.List;

/**
 * One comment (or reply) of a topic-plaza topic, as the plaza comment lists and the reply call return it.
 */
public class CommentListItem {
    private String type;
    private String topicId;
    private String topicName;
    private String commentId;
    private String commentParentId;
    private String commentContent;
    private String commentDate;
    private String commentUser;
    private String commentUserId;
    private String commentUserHeaderIcon;
    private String replyUser;
    /**
     * Counts are strings, so they must be parsed before any arithmetic.
     */
    private String replyCount;
    private String starCount;
    /**
     * Boxed, so it may be null as well as true or false; check it before unboxing.
     */
    private Boolean isStar;
    private int level;
    private int topicType;
    private List<String> imgs;
    /**
     * Each reply is the same type, so the tree has no fixed depth. toCommentList treats null as no
     * replies.
     */
    private List<CommentListItem> reply;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTopicId() { return topicId; }
    public String getTopicName() { return topicName; }
    public String getCommentId() { return commentId; }
    public String getCommentParentId() { return commentParentId; }
    public String getCommentContent() { return commentContent; }
    public String getCommentDate() { return commentDate; }
    public String getCommentUser() { return commentUser; }
    public String getCommentUserId() { return commentUserId; }
    public String getCommentUserHeaderIcon() { return commentUserHeaderIcon; }
    public String getReplyUser() { return replyUser; }
    public String getReplyCount() { return replyCount; }
    public void setReplyCount(String replyCount) { this.replyCount = replyCount; }
    public String getStarCount() { return starCount; }
    public void setStarCount(String starCount) { this.starCount = starCount; }
    public Boolean isStar() { return isStar; }
    public void setStar(Boolean star) { this.isStar = star; }
    public int getLevel() { return level; }
    public void setTopicType(int topicType) { this.topicType = topicType; }
    public List<String> getImgs() { return imgs; }
    public List<CommentListItem> getReply() { return reply; }
}
