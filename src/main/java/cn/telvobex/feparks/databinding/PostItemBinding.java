/*
 * Abstract base for post-row bindings: it stores seven views, public and final, and the protected
 * imageUrl read by a subclass's executeBindings. The constructor forwards the component, root and
 * local field count to ViewDataBinding, then keeps the views as given.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class PostItemBinding extends ViewDataBinding {

    public final TextView commentView;

    public final ImageView avatarView;

    public final TextView likeView;

    public final TextView timeView;

    public final TextView titleView;

    public final ImageView coverImageView;

    public final TextView usernameView;

    /**
     * Read once per pass by PostItemBindingImpl and sent to both image views.
     */
    protected String imageUrl;

    protected PostItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView commentView
        , ImageView avatarView
        , TextView likeView
        , TextView timeView
        , TextView titleView
        , ImageView coverImageView
        , TextView usernameView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.commentView = commentView;
        this.avatarView = avatarView;
        this.likeView = likeView;
        this.timeView = timeView;
        this.titleView = titleView;
        this.coverImageView = coverImageView;
        this.usernameView = usernameView;
    }
}
