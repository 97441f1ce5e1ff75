/*
 * Declares an abstract binding for an apartment info screen with nineteen view references and one
 * ResourceV5ApartmentInfoResponse variable. It holds four lists: roomRecycler, introList and
 * serviceList as NoScrollRecyclerView, and selectedSiteList as a plain RecyclerView. Scrolling and
 * refresh are held as an ObservableScrollView and a VpSwipeRefreshLayout. The constructor only
 * stores what it receives, and a subclass implements setInfo.
 */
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
    public final LinearLayout selectedLayout;
    public final NoScrollRecyclerView introList;
    /**
     * floatingContainer, inlineContainer and stickyBar are three separate LinearLayout fields;
     * what each one holds at a given time is decided by the code that owns the binding, not here.
     */
    public final LinearLayout floatingContainer;
    public final LoadingMaskView loadingView;
    public final LinearLayout mainContainer;
    public final VpSwipeRefreshLayout swipeRefresh;
    public final ObservableScrollView scrollView;
    public final NoScrollRecyclerView serviceList;
    public final ImageView shareIcon;
    public final TextView dateText;
    public final TextView daysText;
    public final LinearLayout stickyBar;
    public final RecyclerView selectedSiteList;
    public final LinearLayout inlineContainer;
    /**
     * Typed as StarView, a support view, not a standard Android widget.
     */
    public final StarView scoreBar;
    public final LinearLayout titleBar;
    public final TextView titleText;
    /**
     * Null until the subclass's setInfo stores a response.
     */
    protected ResourceV5ApartmentInfoResponse info;

    protected ApartmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, NoScrollRecyclerView roomRecycler, BannerView banner, LinearLayout selectedLayout, NoScrollRecyclerView introList, LinearLayout floatingContainer, LoadingMaskView loadingView, LinearLayout mainContainer, VpSwipeRefreshLayout swipeRefresh, ObservableScrollView scrollView, NoScrollRecyclerView serviceList, ImageView shareIcon, TextView dateText, TextView daysText, LinearLayout stickyBar, RecyclerView selectedSiteList, LinearLayout inlineContainer, StarView scoreBar, LinearLayout titleBar, TextView titleText) {
        // _localFieldCount passes through to ViewDataBinding, which sizes its observer table from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.roomRecycler = roomRecycler;
        this.banner = banner;
        this.selectedLayout = selectedLayout;
        this.introList = introList;
        this.floatingContainer = floatingContainer;
        this.loadingView = loadingView;
        this.mainContainer = mainContainer;
        this.swipeRefresh = swipeRefresh;
        this.scrollView = scrollView;
        this.serviceList = serviceList;
        this.shareIcon = shareIcon;
        this.dateText = dateText;
        this.daysText = daysText;
        this.stickyBar = stickyBar;
        this.selectedSiteList = selectedSiteList;
        this.inlineContainer = inlineContainer;
        this.scoreBar = scoreBar;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    /**
     * Abstract: this base only declares the field for info and never reads it.
     */
    public abstract void setInfo(ResourceV5ApartmentInfoResponse info);
}
