/*
 * Describes a request to the topic star endpoint, carrying a topic id, topic type and type string.
 * It also carries an open key read once from OpenKeyUtils when the object is built. The three
 * strings can be changed later through setters, but the key stays as captured.
 */
package cn.telvobex.feparks.function.topicv4.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import cn.telvobex.support.utils.OpenKeyUtils;

public final class TopicAgreeRequest extends HttpRequest {
    private String topicId;
    private String topicType;
    private String type;
    private final String openKey;

    /**
     * Mask 7 sets bits 1, 2 and 4, so all three fields start as null.
     */
    public TopicAgreeRequest() {
        this(null, null, null, 7, null);
    }

    public TopicAgreeRequest(String topicId, String topicType, String type) {
        this.topicId = topicId;
        this.topicType = topicType;
        this.type = type;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    /**
     * Each set bit in mask replaces its argument with null: bit 1 for topicId, 2 for topicType, 4
     * for type. For example, mask 2 keeps topicId and type but nulls topicType. The marker only
     * makes this signature distinct.
     */
    public TopicAgreeRequest(String topicId, String topicType,
            String type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String)null : topicId,
                (mask & 2) != 0 ? (String)null : topicType,
                (mask & 4) != 0 ? (String)null : type);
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

    public final String getType() {
        return this.type;
    }

    @Override
    public String getUrl() {
        return "/mobile/topicPlaza/star";
    }

    public final void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public final void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
