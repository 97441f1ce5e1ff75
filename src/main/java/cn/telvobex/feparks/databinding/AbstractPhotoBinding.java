package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import cn.telvobex.support.component.BindingUtils;

/**
 * Views and variables of the layout that PhotoBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class AbstractPhotoBinding extends ViewDataBinding {
    public final ImageView imageView;
    protected String imageUrl;

    protected AbstractPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
