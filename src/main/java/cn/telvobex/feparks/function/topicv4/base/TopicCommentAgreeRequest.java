/*
 * Describes a request to the comment star endpoint, carrying a topic type, type string and comment
 * id. It also carries an open key captured from OpenKeyUtils in the main constructor. The setters
 * change only the three strings, so the key stays as read when the request was made.
 */
package cn.telvobex.feparks.function.topicv4.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import cn.telvobex.support.utils.OpenKeyUtils;

public final class TopicCommentAgreeRequest extends HttpRequest {
    private String topicType;
    private String type;
    private String commentId;
    private final String openKey;

    /**
     * Mask 7 selects the default for every parameter, so topicType, type and commentId all start
     * as null.
     */
    public TopicCommentAgreeRequest() {
        this(null, null, null, 7, null);
    }

    public TopicCommentAgreeRequest(String topicType, String type, String commentId) {
        this.topicType = topicType;
        this.type = type;
        this.commentId = commentId;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    /**
     * Bit 1 nulls topicType, bit 2 nulls type and bit 4 nulls commentId. For example, mask 6 keeps
     * only topicType. The marker argument only distinguishes this overload.
     */
    public TopicCommentAgreeRequest(String topicType, String type,
            String commentId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String)null : topicType,
                (mask & 2) != 0 ? (String)null : type,
                (mask & 4) != 0 ? (String)null : commentId);
    }

    public final String getCommentId() {
        return this.commentId;
    }

    public final String getOpenKey() {
        return this.openKey;
    }

    public final String getTopicType() {
        return this.topicType;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public String getUrl() {
        return "/mobile/topicPlaza/commentStar";
    }

    public final void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public final void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
