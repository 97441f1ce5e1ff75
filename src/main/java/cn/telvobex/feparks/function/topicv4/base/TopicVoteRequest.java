/*
 * Describes a request to the vote endpoint, carrying a topic id, a voteIds string and an open key
 * read at construction. Only voteIds is checked against null. topicId may be null both when built
 * and when set.
 */
package cn.telvobex.feparks.function.topicv4.base;

import kotlin.jvm.internal.Intrinsics;

import cn.telvobex.support.utils.OpenKeyUtils;

public final class TopicVoteRequest extends HttpRequest {
    private String topicId;
    private String voteIds;
    private final String openKey;

    public TopicVoteRequest(String topicId, String voteIds) {
        super();
        // Only voteIds is checked here; a null topicId passes through unchanged.
        Intrinsics.checkParameterIsNotNull(voteIds, "voteIds");
        this.topicId = topicId;
        this.voteIds = voteIds;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public final String getOpenKey() {
        return this.openKey;
    }

    public final String getTopicId() {
        return this.topicId;
    }

    @Override
    public String getUrl() {
        return "/mobile/topicPlaza/vote";
    }

    public final String getVoteIds() {
        return this.voteIds;
    }

    public final void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public final void setVoteIds(String voteIds) {
        // Rejects null through Intrinsics before replacing voteIds, matching the constructor's
        // rule.
        Intrinsics.checkParameterIsNotNull(voteIds, "<set-?>");
        this.voteIds = voteIds;
    }
}
