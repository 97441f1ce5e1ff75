/*
 * Describes a query for comments, holding a type string that defaults to "hot" and an open key
 * read once from OpenKeyUtils at construction.
 */
package cn.telvobex.feparks.function.topicv4.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import cn.telvobex.support.utils.OpenKeyUtils;

public final class TopicCommentRequest extends HttpRequest {
    private String type;
    private final String openKey;

    /**
     * Mask 1 asks for the default type, so this request starts with type "hot".
     */
    public TopicCommentRequest() {
        this(null, 1, null);
    }

    public TopicCommentRequest(String type) {
        this.type = type;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    /**
     * When bit 1 of mask is set, the passed type is ignored and "hot" is used instead.
     */
    public TopicCommentRequest(String type,
            int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "hot" : type);
    }

    public final String getOpenKey() {
        return this.openKey;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public String getUrl() {
        return "/mobile/topicPlaza/queryComments";
    }

    public final void setType(String type) {
        this.type = type;
    }
}
