package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;

/**
 * Views and variables of the layout that PointGoodsDetailBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class PointGoodsDetailBaseBinding extends ViewDataBinding {
    public final cn.telvobex.support.view.banner.BannerView bannerView;
    public final android.widget.LinearLayout swipeRefreshLayout;
    public final cn.telvobex.support.view.LoadingMaskView loadStateView;
    public final android.widget.TextView price;
    public final android.widget.LinearLayout webContainer;
    public final cn.telvobex.support.view.VpSwipeRefreshLayout webLoadStateView;
    public final android.widget.TextView originalPriceText;
    public final android.widget.TextView feeInfoText;
    public final android.view.View exchangeButton;
    public final cn.telvobex.support.view.LoadingMaskView webViewLoadingMask;
    public final RelativeLayout webViewWarp;
    protected PointGoodsVO mGoods;

    protected PointGoodsDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.telvobex.support.view.banner.BannerView bannerView, android.widget.LinearLayout swipeRefreshLayout, cn.telvobex.support.view.LoadingMaskView loadStateView, android.widget.TextView price, android.widget.LinearLayout webContainer, cn.telvobex.support.view.VpSwipeRefreshLayout webLoadStateView, android.widget.TextView originalPriceText, android.widget.TextView feeInfoText, android.view.View exchangeButton, cn.telvobex.support.view.LoadingMaskView webViewLoadingMask, RelativeLayout webViewWarp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.loadStateView = loadStateView;
        this.price = price;
        this.webContainer = webContainer;
        this.webLoadStateView = webLoadStateView;
        this.originalPriceText = originalPriceText;
        this.feeInfoText = feeInfoText;
        this.exchangeButton = exchangeButton;
        this.webViewLoadingMask = webViewLoadingMask;
        this.webViewWarp = webViewWarp;
    }

    public abstract void setGoods(PointGoodsVO Goods);
}
