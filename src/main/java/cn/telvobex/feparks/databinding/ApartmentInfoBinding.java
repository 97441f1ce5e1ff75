package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.function.resourcev5.ObservableScrollView;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ApartmentInfoResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.StarView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;
import cn.telvobex.support.view.banner.BannerView;
import java.util.List;

/**
 * Views and variables of the layout that ApartmentInfoBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ApartmentInfoBinding extends ViewDataBinding {
    public final NoScrollRecyclerView roomRecycler;
    public final BannerView banner;
    public final LinearLayout stickyBar;
    public final NoScrollRecyclerView selectedSiteList;
    public final LinearLayout floatingContainer;
    public final LoadingMaskView loadingView;
    public final LinearLayout inlineContainer;
    public final VpSwipeRefreshLayout titleBar;
    public final ObservableScrollView scrollView;
    public final NoScrollRecyclerView serviceList;
    public final ImageView shareIcon;
    public final TextView titleText;
    public final TextView dateText;
    public final LinearLayout selectedLayout;
    public final RecyclerView introList;
    public final LinearLayout scoreBar;
    public final StarView star;
    public final LinearLayout toolbarLayoutCustom;
    public final TextView daysText;
    protected ResourceV5ApartmentInfoResponse info;

    protected ApartmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, NoScrollRecyclerView roomRecycler, BannerView banner, LinearLayout stickyBar, NoScrollRecyclerView selectedSiteList, LinearLayout floatingContainer, LoadingMaskView loadingView, LinearLayout inlineContainer, VpSwipeRefreshLayout titleBar, ObservableScrollView scrollView, NoScrollRecyclerView serviceList, ImageView shareIcon, TextView titleText, TextView dateText, LinearLayout selectedLayout, RecyclerView introList, LinearLayout scoreBar, StarView star, LinearLayout toolbarLayoutCustom, TextView daysText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roomRecycler = roomRecycler;
        this.banner = banner;
        this.stickyBar = stickyBar;
        this.selectedSiteList = selectedSiteList;
        this.floatingContainer = floatingContainer;
        this.loadingView = loadingView;
        this.inlineContainer = inlineContainer;
        this.titleBar = titleBar;
        this.scrollView = scrollView;
        this.serviceList = serviceList;
        this.shareIcon = shareIcon;
        this.titleText = titleText;
        this.dateText = dateText;
        this.selectedLayout = selectedLayout;
        this.introList = introList;
        this.scoreBar = scoreBar;
        this.star = star;
        this.toolbarLayoutCustom = toolbarLayoutCustom;
        this.daysText = daysText;
    }

    public abstract void setInfo(ResourceV5ApartmentInfoResponse info);
}
