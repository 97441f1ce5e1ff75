package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Views and variables of the layout that CardBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class BaseCardBinding extends ViewDataBinding {
    public final ImageView ivCardBg;
    public final RelativeLayout widget;

    protected BaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCardBg, RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCardBg = ivCardBg;
        this.widget = widget;
    }
}
