package cn.telvobex.feparks.function.topicv4.fragment;

import cn.telvobex.feparks.function.topicv4.base.CommentListItem;

/**
 * Clicks on a plaza comment row (star, reply, delete), handed to the screen that shows the list.
 */
public interface CommentClickListener {
    void agreeComment(CommentListItem item, boolean isAgree);

    void showReplyDialog(CommentListItem item);

    void showDeleteDialog(CommentListItem item);

    default void onStarClick(CommentListItem item, boolean isStar) { agreeComment(item, isStar); }

    default void onReplyClick(CommentListItem item) { showReplyDialog(item); }

    default void onCommentClick(CommentListItem item) { showReplyDialog(item); }

    default void onDeleteClick(CommentListItem item) { showDeleteDialog(item); }

    default void onCommentDelete(CommentListItem item) { showDeleteDialog(item); }
}
