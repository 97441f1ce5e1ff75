/*
 * Declares, as an abstract ViewDataBinding base, the views of a resource detail screen: a phone
 * row with a contact text, two NoScrollRecyclerViews for intro and service lists, a loading view,
 * an image container, a VpSwipeRefreshLayout around an ObservableScrollView, and a toolbar view.
 * It also declares one bound ResourceV5ResourceDetailResponse. A subclass passes the nine views to
 * the protected constructor and implements setDetail.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Views and variables of the layout that ResourceDetailBinding2 binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ResourceDetailBindingBase extends ViewDataBinding {
    public final android.widget.LinearLayout phoneLayout;
    public final cn.telvobex.support.view.NoScrollRecyclerView introList;
    public final cn.telvobex.support.view.LoadingMaskView loadingView;
    public final android.widget.LinearLayout imageContainer;
    /**
     * refreshLayout and scrollView come from the same support and resourcev5 classes as the venue
     * binding, so they share any behaviour those views define.
     */
    public final cn.telvobex.support.view.VpSwipeRefreshLayout refreshLayout;
    public final cn.telvobex.feparks.function.resourcev5.ObservableScrollView scrollView;
    public final cn.telvobex.support.view.NoScrollRecyclerView serviceList;
    public final android.view.View toolbarLayout;
    public final android.widget.TextView contactView;
    /**
     * Only a subclass can write this slot; setDetail is the one setter declared for it.
     */
    protected cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ResourceDetailResponse mDetail;

    /**
     * Parameters are positional. introList and serviceList share a type, so swapping them at a
     * call site would compile.
     */
    protected ResourceDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout phoneLayout, cn.telvobex.support.view.NoScrollRecyclerView introList, cn.telvobex.support.view.LoadingMaskView loadingView, android.widget.LinearLayout imageContainer, cn.telvobex.support.view.VpSwipeRefreshLayout refreshLayout, cn.telvobex.feparks.function.resourcev5.ObservableScrollView scrollView, cn.telvobex.support.view.NoScrollRecyclerView serviceList, android.view.View toolbarLayout, android.widget.TextView contactView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneLayout = phoneLayout;
        this.introList = introList;
        this.loadingView = loadingView;
        this.imageContainer = imageContainer;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.serviceList = serviceList;
        this.toolbarLayout = toolbarLayout;
        this.contactView = contactView;
    }

    /**
     * The subclass decides how and when the response reaches the views.
     */
    public abstract void setDetail(cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ResourceDetailResponse Detail);
}
