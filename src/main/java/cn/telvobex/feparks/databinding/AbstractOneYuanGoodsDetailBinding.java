/*
 * Declares the view references and the detail-response variable for a goods detail screen binding.
 * A concrete subclass looks the views up, passes them into the constructor once, and implements
 * setGoodsDetail to store the response and trigger a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsDetailResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;
import cn.telvobex.support.view.banner.BannerView;

public abstract class AbstractOneYuanGoodsDetailBinding extends ViewDataBinding {
    public final BannerView banner;
    public final ImageView crownImage;
    public final TextView goodsTipText;
    public final LoadingMaskView loadingMask;
    public final TextView okButton;
    public final ProgressBar progressBar;
    public final VpSwipeRefreshLayout refreshLayout;
    public final TextView titleText;
    public final LoadingMaskView webViewLoadingMask;
    public final RelativeLayout webViewWrap;
    public final RelativeLayout winnerLayout;
    /**
     * The response currently bound to the views. The subclass setter writes it and each binding
     * pass reads it; it stays null until it is set.
     */
    protected OneYuanGoodsDetailResponse goodsDetail;

    /**
     * Stores each view the subclass resolved. localFieldCount goes to ViewDataBinding as the
     * number of observable local fields the subclass watches.
     */
    protected AbstractOneYuanGoodsDetailBinding(Object bindingComponent, View root, int localFieldCount
            , BannerView banner
            , ImageView crownImage
            , TextView goodsTipText
            , LoadingMaskView loadingMask
            , TextView okButton
            , ProgressBar progressBar
            , VpSwipeRefreshLayout refreshLayout
            , TextView titleText
            , LoadingMaskView webViewLoadingMask
            , RelativeLayout webViewWrap
            , RelativeLayout winnerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.crownImage = crownImage;
        this.goodsTipText = goodsTipText;
        this.loadingMask = loadingMask;
        this.okButton = okButton;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.webViewLoadingMask = webViewLoadingMask;
        this.webViewWrap = webViewWrap;
        this.winnerLayout = winnerLayout;
    }

    /**
     * The shown subclass stores the response in goodsDetail and schedules a rebind instead of
     * updating the views inside this call.
     */
    public abstract void setGoodsDetail(OneYuanGoodsDetailResponse goodsDetail);
}
