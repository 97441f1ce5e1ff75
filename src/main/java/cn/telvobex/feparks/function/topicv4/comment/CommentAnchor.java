/*
 * Holds a fixed snapshot of a comment position: a tag, a position index and the CommentListItem at
 * that spot. It has no setters, so the three values stay as passed to the constructor.
 */
package cn.telvobex.feparks.function.topicv4.comment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import cn.telvobex.feparks.function.topicv4.base.CommentListItem;

public final class CommentAnchor {
    private String tag;
    private int position;
    private CommentListItem item;

    /**
     * Mask 7 picks all defaults: tag "", position -1 and item null.
     */
    public CommentAnchor() {
        this(null, 0, null, 7, null);
    }

    public CommentAnchor(String tag, int position, CommentListItem item) {
        this.tag = tag;
        this.position = position;
        this.item = item;
    }

    /**
     * Bit 1 swaps tag for "", bit 2 swaps position for -1 and bit 4 swaps item for null. For
     * example, mask 2 keeps tag and item but gives position -1.
     */
    public CommentAnchor(String tag, int position, CommentListItem item, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : tag, (mask & 2) != 0 ? -1 : position,
                (mask & 4) != 0 ? (CommentListItem)null : item);
    }

    public final String getTag() {
        return this.tag;
    }

    public final int getPosition() {
        return this.position;
    }

    public final CommentListItem getItem() {
        return this.item;
    }
}
