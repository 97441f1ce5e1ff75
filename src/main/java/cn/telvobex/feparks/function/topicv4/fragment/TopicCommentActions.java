package cn.telvobex.feparks.function.topicv4.fragment;

import cn.telvobex.feparks.function.topicv4.base.CommentListItem;

/**
 * What a plaza topic's detail screen does for its comment rows and head. It also answers the rows'
 * CommentClickListener calls under the names that the detail screen gives them.
 */
public interface TopicCommentActions extends CommentClickListener {
    void finishActivity();

    void replyToComment(CommentListItem item);

    void onCommentAgree(CommentListItem item, boolean isAgree);

    void onEmptyData();

    void confirmDeleteComment(CommentListItem item);

    /** The head toolbar's back icon. */
    default void onLeftClick() { finishActivity(); }

    /** The head toolbar's right icon (hidden on the detail heads). */
    default void onRightClick() { onEmptyData(); }

    @Override
    default void agreeComment(CommentListItem item, boolean isAgree) { onCommentAgree(item, isAgree); }

    @Override
    default void showReplyDialog(CommentListItem item) { replyToComment(item); }

    @Override
    default void showDeleteDialog(CommentListItem item) { confirmDeleteComment(item); }
}
