/*
 * Describes a request to the delete-comment endpoint, naming the topic id, topic type and comment
 * id to act on. It also holds an open key fetched from OpenKeyUtils once, in the main constructor.
 * Setters can retarget the three identifiers, while the key remains the one read at creation.
 */
package cn.telvobex.feparks.function.topicv4.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import cn.telvobex.support.utils.OpenKeyUtils;

public final class TopicDeleteReplyRequest extends HttpRequest {
    private String topicId;
    private String topicType;
    private String commentId;
    private final String openKey;

    /**
     * Mask 7 covers bits 1, 2 and 4, so topicId, topicType and commentId all start as null.
     */
    public TopicDeleteReplyRequest() {
        this(null, null, null, 7, null);
    }

    public TopicDeleteReplyRequest(String topicId, String topicType, String commentId) {
        this.topicId = topicId;
        this.topicType = topicType;
        this.commentId = commentId;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    /**
     * Bit 1 nulls topicId, bit 2 nulls topicType and bit 4 nulls commentId. For example, mask 4
     * keeps both topic values and leaves commentId null. The marker only separates this signature
     * from the others.
     */
    public TopicDeleteReplyRequest(String topicId, String topicType,
            String commentId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String)null : topicId,
                (mask & 2) != 0 ? (String)null : topicType,
                (mask & 4) != 0 ? (String)null : commentId);
    }

    public final String getCommentId() {
        return this.commentId;
    }

    public final String getOpenKey() {
        return this.openKey;
    }

    public final String getTopicId() {
        return this.topicId;
    }

    public final String getTopicType() {
        return this.topicType;
    }

    @Override
    public String getUrl() {
        return "/mobile/topicPlaza/deleteComment";
    }

    public final void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public final void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public final void setTopicType(String topicType) {
        this.topicType = topicType;
    }
}
