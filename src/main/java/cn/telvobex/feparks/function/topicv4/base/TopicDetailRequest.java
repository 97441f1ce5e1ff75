/*
 * Describes a request for one topic's detail by topic id and topic type, with an open key captured
 * at construction. Its defaults are empty strings rather than null.
 */
package cn.telvobex.feparks.function.topicv4.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import cn.telvobex.support.utils.OpenKeyUtils;

public final class TopicDetailRequest extends HttpRequest {
    private String topicId;
    private String topicType;
    private final String openKey;

    /**
     * Mask 3 sets bits 1 and 2, so topicId and topicType both start as "".
     */
    public TopicDetailRequest() {
        this(null, null, 3, null);
    }

    public TopicDetailRequest(String topicId, String topicType) {
        this.topicId = topicId;
        this.topicType = topicType;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    /**
     * Bit 1 swaps topicId for "" and bit 2 swaps topicType for "". For example, mask 1 keeps the
     * given topicType.
     */
    public TopicDetailRequest(String topicId, String topicType,
            int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : topicId,
                (mask & 2) != 0 ? "" : topicType);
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
        return "/mobile/topicPlaza/topicDetail";
    }

    /**
     * Among these requests, only this one overrides isWithHttps, and it answers false.
     */
    @Override
    public boolean isWithHttps() {
        return false;
    }

    public final void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public final void setTopicType(String topicType) {
        this.topicType = topicType;
    }
}
