/*
 * Pairs a topic comment slot and a topic reply slot with an int type and first and last flags, all
 * set by callers; nothing here ties type to which slot is filled.
 */
package cn.telvobex.feparks.model.vo.square;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class CommentAndReplyVO implements Serializable {
    private TopicCommentVO com;
    private TopicReplyVO rep;
    private int type;
    /**
     * Both flags default to false, so a caller must set them explicitly for the edge entries;
     * nothing prevents a single entry from having both true.
     */
    private boolean firstItem;
    private boolean lastItem;

    public TopicCommentVO getCom() {
        return com;
    }

    public TopicReplyVO getRep() {
        return rep;
    }

    public int getType() {
        return type;
    }

    public boolean isFirstItem() {
        return firstItem;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setCom(TopicCommentVO com) {
        this.com = com;
    }

    public void setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public void setRep(TopicReplyVO rep) {
        this.rep = rep;
    }

    public void setType(int type) {
        this.type = type;
    }
}
