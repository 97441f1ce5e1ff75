/*
 * Describes a response holding the raw result string and turning it into a CommentListItem on
 * demand. isEmpty guards the parse, so an absent or blank result yields null instead of a parse.
 */
package cn.telvobex.feparks.function.topicv4.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.text.TextUtils;

import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.JsonUtils;

public final class TopicReplyResponse extends Response {
    private String result;

    public TopicReplyResponse() {
        this(null, 1, null);
    }

    public TopicReplyResponse(String result) {
        this.result = result;
    }

    /**
     * Bit 1 of mask replaces result with null.
     */
    public TopicReplyResponse(String result, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String)null : result);
    }

    public final String getResult() {
        return this.result;
    }

    /**
     * Parses result with JsonUtils each time it is called; nothing is cached. The method returns
     * null when result is null or of length zero.
     */
    public final CommentListItem getResults() {
        return !this.isEmpty() ? JsonUtils.fromJson(this.result, CommentListItem.class) : null;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either counts as empty.
     */
    public final boolean isEmpty() {
        return TextUtils.isEmpty(this.result);
    }

    public final void setResult(String result) {
        this.result = result;
    }
}
