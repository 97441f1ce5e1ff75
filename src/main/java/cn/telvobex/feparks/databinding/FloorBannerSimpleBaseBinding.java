package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import cn.telvobex.feparks.function.perhomev4.floorview.FloorBannerView;

/**
 * Views and variables of the layout that FloorBannerSimpleBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class FloorBannerSimpleBaseBinding extends ViewDataBinding {
    public final FloorBannerView floorBannerView;
    public final RelativeLayout widget;

    protected FloorBannerSimpleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FloorBannerView floorBannerView, RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floorBannerView = floorBannerView;
        this.widget = widget;
    }
}
