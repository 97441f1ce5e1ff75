/*
 * Holds the views of a topic comment row that outside code can reach, each assigned once in the
 * constructor, plus the comment and isMine values that TopicCommentBinding reads in
 * executeBindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.TopicCommentVO;

public abstract class TopicCommentBindingBase extends ViewDataBinding {

    /**
     * A Boolean that may be null; the subclass treats null as false, which shows selfDivider.
     */
    protected Boolean isMine;

    protected TopicCommentBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView contentTextview, ImageView headerImage, TextView posttime, TextView username) {
        super( bindingComponent, root, localFieldCount );
        this.containerLayout = container;
        this.contentText = contentTextview;
        this.avatarImage = headerImage;
        this.timeText = posttime;
        this.nameText = username;
    }

    public final LinearLayout containerLayout;

    public final TextView contentText;

    public final ImageView avatarImage;

    public final TextView timeText;

    public final TextView nameText;
    protected TopicCommentVO comment;

}
