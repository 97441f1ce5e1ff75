package cn.telvobex.feparks.function.topicv4.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * Describes a request to the add-comment endpoint, carrying the topic id, topic type, text
 * content, a parent id and an imgs string. It also carries an open key captured from OpenKeyUtils
 * in the main constructor. All five content fields have setters, so a request made with defaults
 * can be filled in before it is sent. The key cannot be replaced.
 */
public final class TopicReplyRequest extends HttpRequest {
    private String topicId;
    private String topicType;
    private String content;
    private String parentId;
    private String imgs;
    private final String openKey;

    /**
     * Mask 31 sets bits 1 through 16, so all five strings start as "" rather than null.
     */
    public TopicReplyRequest() {
        this(null, null, null, null, null, 31, null);
    }

    public TopicReplyRequest(String topicId, String topicType,
            String content, String parentId, String imgs) {
        this.topicId = topicId;
        this.topicType = topicType;
        this.content = content;
        this.parentId = parentId;
        this.imgs = imgs;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    /**
     * Bit 1 covers topicId, 2 topicType, 4 content, 8 parentId and 16 imgs, and each set bit
     * replaces its argument with "". For example, mask 24 (8 plus 16) keeps topicId, topicType and
     * content, and blanks parentId and imgs.
     */
    public TopicReplyRequest(String topicId, String topicType,
            String content, String parentId, String imgs, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : topicId,
                (mask & 2) != 0 ? "" : topicType,
                (mask & 4) != 0 ? "" : content,
                (mask & 8) != 0 ? "" : parentId,
                (mask & 16) != 0 ? "" : imgs);
    }

    public final String getContent() {
        return this.content;
    }

    public final String getImgs() {
        return this.imgs;
    }

    public final String getOpenKey() {
        return this.openKey;
    }

    public final String getParentId() {
        return this.parentId;
    }

    public final String getTopicId() {
        return this.topicId;
    }

    public final String getTopicType() {
        return this.topicType;
    }

    @Override
    public String getUrl() {
        return "/mobile/topicPlaza/addComment";
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public final void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public final void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public final void setTopicType(String topicType) {
        this.topicType = topicType;
    }
}
