package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.CommentVO;

/**
 * Views and variables of the layout that CommentItemBinding3 binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class CommentBaseBinding extends ViewDataBinding {
    public final ImageView newsListImgv;
    public final TextView contentText;
    public final TextView usernameText;
    protected CommentVO comment;

    protected CommentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView newsListImgv, TextView contentText, TextView usernameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsListImgv = newsListImgv;
        this.contentText = contentText;
        this.usernameText = usernameText;
    }
}
