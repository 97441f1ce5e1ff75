/*
 * Abstract binding base for the comment list item layout. It holds final references to the item's
 * views and two protected variables, a CommentVO and an OrderItemVO, which implementations set
 * through setComment and setOrderItem and then bind. The constructor only stores what the
 * implementation passes in.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.resourcev5.CommentVO;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.support.view.StarView;

public abstract class CommentItemBinding extends ViewDataBinding {

    public final RelativeLayout commentContainer;
    public final ImageView ivAvatar;
    public final ImageView ivCover;
    public final ImageView ivPhoto;
    public final StarView starView;
    public final TextView tvName;
    public final TextView tvTime;
    public final LinearLayout commentFooter;
    /**
     * Read by the implementation's binding code; null until setComment is called.
     */
    protected CommentVO comment;
    /**
     * The second bound variable, set independently of comment through setOrderItem.
     */
    protected OrderItemVO orderItem;

    protected CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout commentContainer
            , ImageView ivAvatar
            , ImageView ivCover
            , ImageView ivPhoto
            , StarView starView
            , TextView tvName
            , TextView tvTime
            , LinearLayout commentFooter) {
        // _localFieldCount is forwarded so ViewDataBinding can size its tracking of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);


        this.commentContainer = commentContainer;
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.ivPhoto = ivPhoto;
        this.starView = starView;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.commentFooter = commentFooter;

    }

    /**
     * One of the two separate variable setters; a subclass stores the value here and schedules its
     * rebind.
     */
    public abstract void setComment(CommentVO comment);

    /**
     * Independent of setComment, so a caller may set either variable without the other.
     */
    public abstract void setOrderItem(OrderItemVO orderItem);

}
