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
    public final android.widget.ImageView introList;
    public final android.widget.TextView morningTipText;
    public final android.widget.ImageView morningList;
    public final android.widget.LinearLayout firstSiteHeader;
    public final android.widget.TextView imageCountText;
    public final cn.telvobex.feparks.databinding.VenuesTabbarIncludeBinding afternoonList;
    public final cn.telvobex.feparks.databinding.VenuesTabbarIncludeBinding eveningList;
    public final cn.telvobex.support.view.NoScrollRecyclerView eveningTab;
    public final android.widget.LinearLayout secondSiteHeader;
    public final cn.telvobex.support.view.LoadingMaskView morningTab;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.TextView toolbarTitle;
    public final android.widget.ImageView afternoonTab;
    public final android.widget.TextView selectedList;
    public final android.widget.LinearLayout stickyHeader;
    public final android.widget.TextView scrollView;
    public final cn.telvobex.support.view.VpSwipeRefreshLayout refreshLayout;
    public final cn.telvobex.feparks.function.resourcev5.ObservableScrollView ratingView;
    public final cn.telvobex.support.view.NoScrollRecyclerView serviceList;
    public final android.widget.ImageView morningSection;
    public final android.support.v7.widget.RecyclerView afternoonSection;
    public final android.support.v7.widget.RecyclerView eveningSection;
    public final android.support.v7.widget.RecyclerView morningCollapsedView;
    public final android.support.v7.widget.RecyclerView morningExpandedView;
    public final android.widget.LinearLayout toolbarLayout;
    public final cn.telvobex.support.view.StarView afternoonCollapsedView;
    public final android.widget.FrameLayout selectedBar;
    public final android.widget.LinearLayout bannerContainer;
    public final android.widget.TextView afternoonExpandedView;
    protected cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesInfoResponse venuesInfo;

    protected ResVenuesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView afternoonTipText, android.widget.ImageView backIcon, android.widget.LinearLayout secondTabbarLayout, android.widget.TextView eveningTipText, cn.telvobex.support.view.banner.BannerView banner, android.widget.LinearLayout firstTabbarLayout, android.widget.ImageView introList, android.widget.TextView morningTipText, android.widget.ImageView morningList, android.widget.LinearLayout firstSiteHeader, android.widget.TextView imageCountText, cn.telvobex.feparks.databinding.VenuesTabbarIncludeBinding afternoonList, cn.telvobex.feparks.databinding.VenuesTabbarIncludeBinding eveningList, cn.telvobex.support.view.NoScrollRecyclerView eveningTab, android.widget.LinearLayout secondSiteHeader, cn.telvobex.support.view.LoadingMaskView morningTab, android.widget.LinearLayout headerLayout, android.widget.TextView toolbarTitle, android.widget.ImageView afternoonTab, android.widget.TextView selectedList, android.widget.LinearLayout stickyHeader, android.widget.TextView scrollView, cn.telvobex.support.view.VpSwipeRefreshLayout refreshLayout, cn.telvobex.feparks.function.resourcev5.ObservableScrollView ratingView, cn.telvobex.support.view.NoScrollRecyclerView serviceList, android.widget.ImageView morningSection, android.support.v7.widget.RecyclerView afternoonSection, android.support.v7.widget.RecyclerView eveningSection, android.support.v7.widget.RecyclerView morningCollapsedView, android.support.v7.widget.RecyclerView morningExpandedView, android.widget.LinearLayout toolbarLayout, cn.telvobex.support.view.StarView afternoonCollapsedView, android.widget.FrameLayout selectedBar, android.widget.LinearLayout bannerContainer, android.widget.TextView afternoonExpandedView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.afternoonTipText = afternoonTipText;
        this.backIcon = backIcon;
        this.secondTabbarLayout = secondTabbarLayout;
        this.eveningTipText = eveningTipText;
        this.banner = banner;
        this.firstTabbarLayout = firstTabbarLayout;
        this.introList = introList;
        this.morningTipText = morningTipText;
        this.morningList = morningList;
        this.firstSiteHeader = firstSiteHeader;
        this.imageCountText = imageCountText;
        this.afternoonList = afternoonList;
        this.eveningList = eveningList;
        this.eveningTab = eveningTab;
        this.secondSiteHeader = secondSiteHeader;
        this.morningTab = morningTab;
        this.headerLayout = headerLayout;
        this.toolbarTitle = toolbarTitle;
        this.afternoonTab = afternoonTab;
        this.selectedList = selectedList;
        this.stickyHeader = stickyHeader;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.ratingView = ratingView;
        this.serviceList = serviceList;
        this.morningSection = morningSection;
        this.afternoonSection = afternoonSection;
        this.eveningSection = eveningSection;
        this.morningCollapsedView = morningCollapsedView;
        this.morningExpandedView = morningExpandedView;
        this.toolbarLayout = toolbarLayout;
        this.afternoonCollapsedView = afternoonCollapsedView;
        this.selectedBar = selectedBar;
        this.bannerContainer = bannerContainer;
        this.afternoonExpandedView = afternoonExpandedView;
    }

    public abstract void setVenuesInfo(cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesInfoResponse venuesInfo);
}
