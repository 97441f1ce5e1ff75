/*
 * Abstract binding base for the comment-entry layout. It holds final references to the layout's
 * views, passed in by the implementation's constructor, and the protected CommentAddVO variable
 * that setComment stores and later binds. Callers reach the views directly through these public
 * fields and supply data only through setComment.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.resourcev5.CommentAddVO;
import cn.telvobex.support.view.StarView;

public abstract class CommentAddBinding extends ViewDataBinding {

    public final View commentBottom;
    public final EditText commentContent;
    public final TextView commentContentNums;
    public final View commentHead;
    public final ImageView commentItemLine;
    public final LinearLayout commentItemLineLayout;
    public final LinearLayout commentLayout;
    public final ImageView ivAvatar;
    public final StarView starView;
    public final TextView tvResName;
    /**
     * Set by the implementation's setComment and read during its binding pass; it is null until
     * then.
     */
    protected CommentAddVO comment;

    /**
     * Only stores the view references; _localFieldCount goes to ViewDataBinding, which sizes its
     * tracking of observed fields with it.
     */
    protected CommentAddBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View commentBottom
            , EditText commentContent
            , TextView commentContentNums
            , View commentHead
            , ImageView commentItemLine
            , LinearLayout commentItemLineLayout
            , LinearLayout commentLayout
            , ImageView ivAvatar
            , StarView starView
            , TextView tvResName) {
        super(_bindingComponent, _root, _localFieldCount);


        this.commentBottom = commentBottom;
        this.commentContent = commentContent;
        this.commentContentNums = commentContentNums;
        this.commentHead = commentHead;
        this.commentItemLine = commentItemLine;
        this.commentItemLineLayout = commentItemLineLayout;
        this.commentLayout = commentLayout;
        this.ivAvatar = ivAvatar;
        this.starView = starView;
        this.tvResName = tvResName;

    }

    /**
     * CommentAddBindingImpl stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setComment(CommentAddVO comment);

}
