/*
 * Declares, as an abstract ViewDataBinding base, the 35 view handles of a large venue screen and
 * one bound ResourceV5VenuesInfoResponse. The views include a toolbar with back and share icons
 * and a title, a banner area with an image count and a rating view, and three morning, afternoon
 * and evening groups, each made of a tab text, an ImageView, a LinearLayout section, a tip text
 * and a RecyclerView named for it. There are also a selected bar with its list, two included
 * tab-bar bindings, sticky and header rows, and a refresh layout around an observable scroll view.
 * A subclass passes all of these to the protected constructor and implements setVenuesInfo.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Views and variables of the layout that VenuesInfoBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ResVenuesActivityBinding extends ViewDataBinding {
    /**
     * The afternoon group has four parts: a tab, an expanded-state image, a section and a tip
     * text. The evening and morning groups below use the same four view types.
     */
    public final android.widget.TextView afternoonTab;
    public final android.widget.ImageView afternoonExpandedView;
    public final android.widget.LinearLayout afternoonSection;
    public final android.widget.TextView afternoonTipText;
    public final cn.telvobex.support.view.banner.BannerView banner;
    public final android.widget.LinearLayout selectedBar;
    public final android.widget.ImageView backIcon;
    public final android.widget.TextView eveningTab;
    public final android.widget.ImageView eveningExpandedView;
    public final android.widget.LinearLayout eveningSection;
    public final android.widget.TextView eveningTipText;
    /**
     * These two fields share the VenuesTabbarIncludeBinding type and each holds a whole nested
     * binding rather than a view. Their inner views are reached through them, for example through
     * firstSiteHeader's own public fields.
     */
    public final cn.telvobex.feparks.databinding.VenuesTabbarIncludeBinding firstSiteHeader;
    public final cn.telvobex.feparks.databinding.VenuesTabbarIncludeBinding secondSiteHeader;
    /**
     * introList and serviceList are NoScrollRecyclerView, while the morning, afternoon, evening
     * and selected lists are plain RecyclerView. Changing a field's kind means changing its
     * constructor parameter type as well.
     */
    public final cn.telvobex.support.view.NoScrollRecyclerView introList;
    public final android.widget.LinearLayout stickyHeader;
    /**
     * siteListLayout is typed as a LoadingMaskView; it is the only LoadingMaskView among these
     * views.
     */
    public final cn.telvobex.support.view.LoadingMaskView siteListLayout;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.TextView morningTab;
    public final android.widget.ImageView morningExpandedView;
    public final android.widget.TextView morningTipText;
    public final android.widget.LinearLayout morningSection;
    public final android.widget.TextView imageCountText;
    /**
     * These are the only VpSwipeRefreshLayout and the only ObservableScrollView declared here.
     */
    public final cn.telvobex.support.view.VpSwipeRefreshLayout refreshLayout;
    public final cn.telvobex.feparks.function.resourcev5.ObservableScrollView scrollView;
    public final cn.telvobex.support.view.NoScrollRecyclerView serviceList;
    public final android.widget.ImageView shareIcon;
    public final android.support.v7.widget.RecyclerView morningList;
    public final android.support.v7.widget.RecyclerView afternoonList;
    public final android.support.v7.widget.RecyclerView eveningList;
    public final android.support.v7.widget.RecyclerView selectedList;
    public final android.widget.LinearLayout bannerContainer;
    public final cn.telvobex.support.view.StarView ratingView;
    public final android.widget.FrameLayout toolbarLayout;
    public final android.widget.LinearLayout siteGridLayout;
    public final android.widget.TextView toolbarTitle;
    /**
     * Held for the subclass; setVenuesInfo below is the only setter declared for it.
     */
    protected cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesInfoResponse venuesInfo;

    /**
     * Parameters follow field order. Inside the morning group the tip text comes before the
     * section, the reverse of the afternoon and evening groups. All views are positional, so a
     * caller must keep this exact order. Swapping same-typed neighbours, such as morningList and
     * afternoonList, both RecyclerView, would compile and would put each list in the other's
     * field.
     */
    protected ResVenuesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView afternoonTab, android.widget.ImageView afternoonExpandedView, android.widget.LinearLayout afternoonSection, android.widget.TextView afternoonTipText, cn.telvobex.support.view.banner.BannerView banner, android.widget.LinearLayout selectedBar, android.widget.ImageView backIcon, android.widget.TextView eveningTab, android.widget.ImageView eveningExpandedView, android.widget.LinearLayout eveningSection, android.widget.TextView eveningTipText, cn.telvobex.feparks.databinding.VenuesTabbarIncludeBinding firstSiteHeader, cn.telvobex.feparks.databinding.VenuesTabbarIncludeBinding secondSiteHeader, cn.telvobex.support.view.NoScrollRecyclerView introList, android.widget.LinearLayout stickyHeader, cn.telvobex.support.view.LoadingMaskView siteListLayout, android.widget.LinearLayout headerLayout, android.widget.TextView morningTab, android.widget.ImageView morningExpandedView, android.widget.TextView morningTipText, android.widget.LinearLayout morningSection, android.widget.TextView imageCountText, cn.telvobex.support.view.VpSwipeRefreshLayout refreshLayout, cn.telvobex.feparks.function.resourcev5.ObservableScrollView scrollView, cn.telvobex.support.view.NoScrollRecyclerView serviceList, android.widget.ImageView shareIcon, android.support.v7.widget.RecyclerView morningList, android.support.v7.widget.RecyclerView afternoonList, android.support.v7.widget.RecyclerView eveningList, android.support.v7.widget.RecyclerView selectedList, android.widget.LinearLayout bannerContainer, cn.telvobex.support.view.StarView ratingView, android.widget.FrameLayout toolbarLayout, android.widget.LinearLayout siteGridLayout, android.widget.TextView toolbarTitle) {
        // _localFieldCount tells ViewDataBinding how many observed-field slots to allocate for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.afternoonTab = afternoonTab;
        this.afternoonExpandedView = afternoonExpandedView;
        this.afternoonSection = afternoonSection;
        this.afternoonTipText = afternoonTipText;
        this.banner = banner;
        this.selectedBar = selectedBar;
        this.backIcon = backIcon;
        this.eveningTab = eveningTab;
        this.eveningExpandedView = eveningExpandedView;
        this.eveningSection = eveningSection;
        this.eveningTipText = eveningTipText;
        // The nested bindings are stored as given; this class forwards neither invalidation nor
        // rebinding to them.
        this.firstSiteHeader = firstSiteHeader;
        this.secondSiteHeader = secondSiteHeader;
        this.introList = introList;
        this.stickyHeader = stickyHeader;
        this.siteListLayout = siteListLayout;
        this.headerLayout = headerLayout;
        this.morningTab = morningTab;
        this.morningExpandedView = morningExpandedView;
        this.morningTipText = morningTipText;
        this.morningSection = morningSection;
        this.imageCountText = imageCountText;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.serviceList = serviceList;
        this.shareIcon = shareIcon;
        this.morningList = morningList;
        this.afternoonList = afternoonList;
        this.eveningList = eveningList;
        this.selectedList = selectedList;
        this.bannerContainer = bannerContainer;
        this.ratingView = ratingView;
        this.toolbarLayout = toolbarLayout;
        this.siteGridLayout = siteGridLayout;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setVenuesInfo(cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5VenuesInfoResponse venuesInfo);
}
