/*
 * Holds six views and two data variables, a resources detail response and a user, for a concrete
 * binding. The constructor fills the views in argument order, while both setters and all binding
 * work are left to the subclass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import cn.telvobex.feparks.model.protocol.resource.EnterpriseResourcesDetailResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerView;

/**
 * Views and variables of the layout that EnterpriseDetailBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class EnterpriseDetailBaseBinding extends ViewDataBinding {
    public final BannerView bannerView;
    public final Button bookButton;
    public final LinearLayout proxyLayout;
    public final ScrollView contentContainer;
    public final LoadingMaskView loadingView;
    public final View toolbarLayout;
    /**
     * Neither variable is read or written in this class; both are protected so that the subclass's
     * setDetail and setUser can use them.
     */
    protected EnterpriseResourcesDetailResponse detail;
    protected UserVO user;

    /**
     * Arguments land in the fields of the same name, so two views of one type passed in swapped
     * order would compile and still bind wrongly.
     */
    protected EnterpriseDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerView bannerView, Button bookButton, LinearLayout proxyLayout, ScrollView contentContainer, LoadingMaskView loadingView, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.bookButton = bookButton;
        this.proxyLayout = proxyLayout;
        this.contentContainer = contentContainer;
        this.loadingView = loadingView;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setDetail(EnterpriseResourcesDetailResponse detail);
    public abstract void setUser(UserVO user);
}
