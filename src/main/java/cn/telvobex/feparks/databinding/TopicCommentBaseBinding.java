/*
 * Holds the views of one topic comment row (layout, nickname, avatar, reply area, time, content)
 * and the TopicCommentVO they show. A subclass passes in the views it found in the layout and
 * implements setTopicComment to store a comment and arrange the redraw.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.square.TopicCommentVO;

public abstract class TopicCommentBaseBinding extends ViewDataBinding {
    public final LinearLayout commentLayout;
    public final TextView nicknameText;
    public final ImageView avatarImage;
    public final RelativeLayout replyLayout;
    public final TextView timeText;
    public final TextView contentText;
    /**
     * Written by the subclass's setTopicComment and read when the row is rebound.
     */
    protected TopicCommentVO mTopicComment;

    protected TopicCommentBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout commentLayout
            , TextView nicknameText
            , ImageView avatarImage
            , RelativeLayout replyLayout
            , TextView timeText
            , TextView contentText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.commentLayout = commentLayout;
        this.nicknameText = nicknameText;
        this.avatarImage = avatarImage;
        this.replyLayout = replyLayout;
        this.timeText = timeText;
        this.contentText = contentText;
    }

    /**
     * Implementations are expected to store the comment and request a rebind, not write the views
     * directly.
     */
    public abstract void setTopicComment(TopicCommentVO topicComment);
}
