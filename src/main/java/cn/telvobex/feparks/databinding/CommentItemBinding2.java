/*
 * Abstract base binding for a comment row: it exposes the row's views as public final fields and
 * holds the CommentVO that setComment stores in subclasses. The constructor hands the binding
 * component, the root and the local field count to ViewDataBinding, then saves each view it was
 * given.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.CommentVO;

/**
 * Binding for CommentItem
 */
public abstract class CommentItemBinding2 extends ViewDataBinding {
    /**
     * Subclasses read this field when they bind and write it in setComment.
     */
    protected CommentVO mComment;

    /**
     * The views are passed in by the subclass after it collects them, in this parameter order, so
     * every view field is fixed for the life of the binding.
     */
    protected CommentItemBinding2(Object bindingComponent, View root, int localFieldCount, View rootView, LinearLayout headerLayout, TextView titleText, ImageView iconImage, LinearLayout footerLayout, RelativeLayout contentLayout, LinearLayout replyLayout, TextView dateText, TextView statusText, TextView countText, LinearLayout actionLayout) {
        // Must come first, since ViewDataBinding sets up the root and the observed-field slots.
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.replyLayout = replyLayout;
        this.dateText = dateText;
        this.statusText = statusText;
        this.countText = countText;
        this.actionLayout = actionLayout;
    }

    /**
     * Subclasses store the comment here and queue a rebind.
     */
    public abstract void setComment(CommentVO CommentVO);

    /**
     * The view passed as rootView, kept apart from the root given to ViewDataBinding.
     */
    public final View rootView;
    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final ImageView iconImage;
    public final LinearLayout footerLayout;
    public final RelativeLayout contentLayout;
    public final LinearLayout replyLayout;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView countText;
    public final LinearLayout actionLayout;
}
