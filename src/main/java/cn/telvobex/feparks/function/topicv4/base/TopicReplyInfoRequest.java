package cn.telvobex.feparks.function.topicv4.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * Describes a request for a topic's comments by topic id and topic type, with a limit string and
 * an open key. The limit and key are final and have no setters. They keep the values from
 * construction, while the topic id and type can be changed.
 */
public final class TopicReplyInfoRequest extends HttpRequest {
    private String topicId;
    private String topicType;
    private final String limit;
    private final String openKey;

    /**
     * Mask 7 picks every default: topicId and topicType become "" and limit becomes "5".
     */
    public TopicReplyInfoRequest() {
        this(null, null, null, 7, null);
    }

    public TopicReplyInfoRequest(String topicId, String topicType, String limit) {
        this.topicId = topicId;
        this.topicType = topicType;
        this.limit = limit;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    /**
     * Bit 1 defaults topicId to "", bit 2 defaults topicType to "", and bit 4 defaults limit to
     * "5". For example, mask 4 keeps both topic values and uses limit "5".
     */
    public TopicReplyInfoRequest(String topicId, String topicType,
            String limit, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : topicId,
                (mask & 2) != 0 ? "" : topicType,
                (mask & 4) != 0 ? "5" : limit);
    }

    public final String getLimit() {
        return this.limit;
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
        return "/mobile/topicPlaza/queryTopicComments";
    }

    public final void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public final void setTopicType(String topicType) {
        this.topicType = topicType;
    }
}
