package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.banner.BannerVO;

/**
 * Views and variables of the layout that BannerImageBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class BaseBannerImageBinding extends ViewDataBinding {
    public final ImageView imageView;
    protected BannerVO banner;

    protected BaseBannerImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setBanner(BannerVO banner);
}
