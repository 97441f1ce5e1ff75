package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import cn.telvobex.feparks.function.perhomev4.floorview.FloorBannerView;

/**
 * Views and variables of the layout that FloorBannerBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class FloorBannerBaseBinding extends ViewDataBinding {
    public final RecyclerView cellView;
    public final FloorBannerView bannerView;
    public final RelativeLayout widget;

    protected FloorBannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView cellView, FloorBannerView bannerView, RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellView = cellView;
        this.bannerView = bannerView;
        this.widget = widget;
    }
}
