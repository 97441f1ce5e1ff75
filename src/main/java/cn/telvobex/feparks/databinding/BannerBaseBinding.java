package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.support.view.banner.XBanner;
import cn.telvobex.support.view.recyclerview.GridLayoutRecycleView;

/**
 * Views and variables of the layout that BannerBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class BannerBaseBinding extends ViewDataBinding {
    public final XBanner banner;
    public final GridLayoutRecycleView cellView;
    public final TextView subTitle;
    public final RelativeLayout widget;
    public final TextView title;
    public final View cardLayout;

    protected BannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, XBanner banner, GridLayoutRecycleView cellView, TextView subTitle, RelativeLayout widget, TextView title, View cardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.cellView = cellView;
        this.subTitle = subTitle;
        this.widget = widget;
        this.title = title;
        this.cardLayout = cardLayout;
    }
}
