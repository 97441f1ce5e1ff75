/*
 * Declares, as an abstract ViewDataBinding base, the handles of a detail screen: a banner, a book
 * button and its row, a scroll view, a loading mask and a toolbar view. It also has a protected
 * slot for an EnterpriseResourcesDetailResponse. The constructor keeps the six views it is given
 * in public final fields.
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
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.banner.BannerView;

/**
 * Views and variables of the layout that ResourceDetailBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ResourceDetailBinding extends ViewDataBinding {
    public final BannerView banner;
    public final Button bookBtn;
    public final LinearLayout bookBtnLyr;
    public final ScrollView contentContainer;
    public final LoadingMaskView loadingMaskView;
    public final View toolbarLayout;
    /**
     * Protected slot for the detail response; nothing in this class assigns it.
     */
    protected EnterpriseResourcesDetailResponse mResourceDetail;

    /**
     * Hands the binding component, root and observed-field count to ViewDataBinding before storing
     * the views in field order.
     */
    protected ResourceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerView banner, Button bookBtn, LinearLayout bookBtnLyr, ScrollView contentContainer, LoadingMaskView loadingMaskView, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bookBtn = bookBtn;
        this.bookBtnLyr = bookBtnLyr;
        this.contentContainer = contentContainer;
        this.loadingMaskView = loadingMaskView;
        this.toolbarLayout = toolbarLayout;
    }
}
