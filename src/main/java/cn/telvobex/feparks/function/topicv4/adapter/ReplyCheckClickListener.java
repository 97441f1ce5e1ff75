/*
 * Handles taps on a comment's star check box. It reports the new checked state to the adapter's
 * listener, then adjusts the number shown on the box and flips the item's star flag locally.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.view.View;
import android.widget.CheckBox;

import cn.telvobex.feparks.function.topicv4.base.CommentListItem;

final class ReplyCheckClickListener implements View.OnClickListener {
    final CheckBox checkBox;
    final TopicCommentAdapter adapter;
    final CommentListItem item;

    @Override
    public final void onClick( View it) {
        this.adapter.getListener().onStarClick(this.item, this.checkBox.isChecked());

        int count = 0;
        try {
            count = Integer.parseInt(this.checkBox.getText().toString());
        } catch (Exception e) {
            // not a number: keep 0
        }

        // Checked adds one; unchecked subtracts one but never goes below zero. Non-numeric text
        // counts as 0, so "5" becomes "6" when checked, and "0" stays "0" when unchecked.
        item.setReplyCount(String.valueOf(this.checkBox.isChecked() ? count + 1 : (count > 0 ? count - 1 : 0)));
        this.checkBox.setText(item.getReplyCount());
        // A null star flag is treated as false, so it becomes true.
        item.setStar(Boolean.TRUE.equals(item.isStar()) ? false : true);
    }

    ReplyCheckClickListener(CheckBox checkBox, TopicCommentAdapter adapter, CommentListItem item) {
        this.checkBox = checkBox;
        this.adapter = adapter;
        this.item = item;
    }
}
