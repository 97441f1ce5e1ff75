package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import cn.telvobex.support.view.gridrecyclerview.PageIndicator;
import cn.telvobex.support.view.gridrecyclerview.PageRecyclerView;

/**
 * Views and variables of the layout that GridPageBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class AppMarketBinding extends ViewDataBinding {
    public final PageRecyclerView cusomSwipeView;
    public final PageIndicator indicator;
    public final LinearLayout llGridview;
    public final SeekBar slideIndicator;
    public final RelativeLayout widget;

    protected AppMarketBinding(Object _bindingComponent, View _root, int _localFieldCount, PageRecyclerView cusomSwipeView, PageIndicator indicator, LinearLayout llGridview, SeekBar slideIndicator, RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cusomSwipeView = cusomSwipeView;
        this.indicator = indicator;
        this.llGridview = llGridview;
        this.slideIndicator = slideIndicator;
        this.widget = widget;
    }
}
