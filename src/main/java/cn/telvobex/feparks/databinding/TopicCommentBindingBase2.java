/*
 * Holds the five views and the comment model shared by the comment list and reply bindings. Each
 * subclass implements the abstract setter to store a comment and schedule a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class TopicCommentBindingBase2 extends ViewDataBinding {

    protected cn.telvobex.feparks.model.vo.TopicCommentVO topicComment;

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView contentText;
    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView timeText;
    public final android.widget.TextView nameText;

    /**
     * Matches views by position, so each subclass must cast its slots in this order: root,
     * content, avatar, time, name.
     */
    protected TopicCommentBindingBase2(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView contentText
        , android.widget.ImageView avatarImage
        , android.widget.TextView timeText
        , android.widget.TextView nameText
        ) {
        super(bindingComponent, root, localFieldCount
            );
        this.rootLayout = rootLayout;
        this.contentText = contentText;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
        this.nameText = nameText;
    }
    public abstract void setTopicComment(cn.telvobex.feparks.model.vo.TopicCommentVO topicComment);
}
