package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Views and variables of the layout that VenuesInfoBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ResVenuesActivityBinding extends ViewDataBinding {
    public final android.widget.TextView afternoonTipText;
    public final android.widget.ImageView backIcon;
    public final android.widget.LinearLayout secondTabbarLayout;
    public final android.widget.TextView eveningTipText;
    public final cn.telvobex.support.view.banner.BannerView banner;
    public final android.widget.LinearLayout firstTabbarLayout;
    public final android.widget.ImageView eveningTab;
    public final android.widget.TextView morningTipText;
    public final android.widget.ImageView morningTab;
    public final android.widget.LinearLayout firstSiteHeader;
    public final android.widget.TextView imageCountText;
    public final cn.telvobex.feparks.databinding.VenuesTabbarIncludeBinding firstTabbar;
    public final cn.telvobex.feparks.databinding.VenuesTabbarIncludeBinding secondTabbar;
    public final cn.telvobex.support.view.NoScrollRecyclerView introList;
    public final android.widget.LinearLayout secondSiteHeader;
    public final cn.telvobex.support.view.LoadingMaskView afternoonTab;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.TextView toolbarTitle;
    public final android.widget.ImageView ratingView;
    public final android.widget.TextView morningSection;
    public final android.widget.LinearLayout stickyHeader;
    public final android.widget.TextView afternoonSection;
    public final cn.telvobex.support.view.VpSwipeRefreshLayout refreshLayout;
    public final cn.telvobex.feparks.function.resourcev5.ObservableScrollView scrollView;
    public final cn.telvobex.support.view.NoScrollRecyclerView serviceList;
    public final android.widget.ImageView eveningSection;
    public final android.support.v7.widget.RecyclerView morningList;
    public final android.support.v7.widget.RecyclerView afternoonList;
    public final android.support.v7.widget.RecyclerView eveningList;
    public final android.support.v7.widget.RecyclerView selectedList;
    public final android.widget.LinearLayout toolbarLayout;
    public final cn.telvobex.support.view.StarView morningCollapsedView;
    public final android.widget.FrameLayout selectedBar;
    public final android.widget.LinearLayout bannerContainer;
    public final android.widget.TextView morningExpandedView;
    protected cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesInfoResponse venuesInfo;

    protected ResVenuesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView afternoonTipText, android.widget.ImageView backIcon, android.widget.LinearLayout secondTabbarLayout, android.widget.TextView eveningTipText, cn.telvobex.support.view.banner.BannerView banner, android.widget.LinearLayout firstTabbarLayout, android.widget.ImageView eveningTab, android.widget.TextView morningTipText, android.widget.ImageView morningTab, android.widget.LinearLayout firstSiteHeader, android.widget.TextView imageCountText, cn.telvobex.feparks.databinding.VenuesTabbarIncludeBinding firstTabbar, cn.telvobex.feparks.databinding.VenuesTabbarIncludeBinding secondTabbar, cn.telvobex.support.view.NoScrollRecyclerView introList, android.widget.LinearLayout secondSiteHeader, cn.telvobex.support.view.LoadingMaskView afternoonTab, android.widget.LinearLayout headerLayout, android.widget.TextView toolbarTitle, android.widget.ImageView ratingView, android.widget.TextView morningSection, android.widget.LinearLayout stickyHeader, android.widget.TextView afternoonSection, cn.telvobex.support.view.VpSwipeRefreshLayout refreshLayout, cn.telvobex.feparks.function.resourcev5.ObservableScrollView scrollView, cn.telvobex.support.view.NoScrollRecyclerView serviceList, android.widget.ImageView eveningSection, android.support.v7.widget.RecyclerView morningList, android.support.v7.widget.RecyclerView afternoonList, android.support.v7.widget.RecyclerView eveningList, android.support.v7.widget.RecyclerView selectedList, android.widget.LinearLayout toolbarLayout, cn.telvobex.support.view.StarView morningCollapsedView, android.widget.FrameLayout selectedBar, android.widget.LinearLayout bannerContainer, android.widget.TextView morningExpandedView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.afternoonTipText = afternoonTipText;
        this.backIcon = backIcon;
        this.secondTabbarLayout = secondTabbarLayout;
        this.eveningTipText = eveningTipText;
        this.banner = banner;
        this.firstTabbarLayout = firstTabbarLayout;
        this.eveningTab = eveningTab;
        this.morningTipText = morningTipText;
        this.morningTab = morningTab;
        this.firstSiteHeader = firstSiteHeader;
        this.imageCountText = imageCountText;
        this.firstTabbar = firstTabbar;
        this.secondTabbar = secondTabbar;
        this.introList = introList;
        this.secondSiteHeader = secondSiteHeader;
        this.afternoonTab = afternoonTab;
        this.headerLayout = headerLayout;
        this.toolbarTitle = toolbarTitle;
        this.ratingView = ratingView;
        this.morningSection = morningSection;
        this.stickyHeader = stickyHeader;
        this.afternoonSection = afternoonSection;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.serviceList = serviceList;
        this.eveningSection = eveningSection;
        this.morningList = morningList;
        this.afternoonList = afternoonList;
        this.eveningList = eveningList;
        this.selectedList = selectedList;
        this.toolbarLayout = toolbarLayout;
        this.morningCollapsedView = morningCollapsedView;
        this.selectedBar = selectedBar;
        this.bannerContainer = bannerContainer;
        this.morningExpandedView = morningExpandedView;
    }

    public abstract void setVenuesInfo(cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesInfoResponse venuesInfo);
}
