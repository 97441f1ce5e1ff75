/*
 * Describes a response holding a list of comment items and a type string that defaults to "hot".
 * It also holds an open key read from OpenKeyUtils when the response object is built. The list
 * starts as null and is set only through setList.
 */
package cn.telvobex.feparks.function.topicv4.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.OpenKeyUtils;

import java.util.List;

public final class TopicCommentResponse extends Response {
    /**
     * Stays null until setList is called, so readers must handle a missing list.
     */
    private List<CommentListItem> list;
    private String type;
    private final String openKey;

    public TopicCommentResponse() {
        this(null, 1, null);
    }

    public TopicCommentResponse(String type) {
        this.type = type;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    /**
     * Bit 1 of mask swaps the given type for "hot".
     */
    public TopicCommentResponse(String type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "hot" : type);
    }

    public final List<CommentListItem> getList() {
        return this.list;
    }

    public final String getOpenKey() {
        return this.openKey;
    }

    public final String getType() {
        return this.type;
    }

    public final void setList(List<CommentListItem> list) {
        this.list = list;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
