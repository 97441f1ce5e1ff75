/*
 * Stores eleven views of a goods detail layout plus a goods value object slot, and exposes one of
 * those views under a second name. The constructor hands the component, root and field count to
 * ViewDataBinding and copies each view argument into its final field. setGoods is abstract, so how
 * mGoods reaches the views is up to the subclass.
 */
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
    public final android.widget.LinearLayout goodsDetailsLayout;
    public final cn.telvobex.support.view.LoadingMaskView loadStateView;
    public final android.widget.TextView exchangeButton;
    public final android.widget.LinearLayout okBtnLayout;
    public final cn.telvobex.support.view.VpSwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView feeInfoText;
    public final android.widget.TextView price;
    public final android.view.View toolbarLayout;
    public final cn.telvobex.support.view.LoadingMaskView webLoadStateView;
    public final RelativeLayout webContainer;
    // The struck-through original price is the bound price view.
    public final android.widget.TextView originalPriceText;
    /**
     * Goods slot for subclasses. As a plain field it starts null, and nothing here writes it.
     */
    protected PointGoodsVO mGoods;

    /**
     * Views are stored as given with no null check, so a view the layout lacks stays null in its
     * field.
     */
    protected PointGoodsDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.telvobex.support.view.banner.BannerView bannerView, android.widget.LinearLayout goodsDetailsLayout, cn.telvobex.support.view.LoadingMaskView loadStateView, android.widget.TextView exchangeButton, android.widget.LinearLayout okBtnLayout, cn.telvobex.support.view.VpSwipeRefreshLayout swipeRefreshLayout, android.widget.TextView feeInfoText, android.widget.TextView price, android.view.View toolbarLayout, cn.telvobex.support.view.LoadingMaskView webLoadStateView, RelativeLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.goodsDetailsLayout = goodsDetailsLayout;
        this.loadStateView = loadStateView;
        this.exchangeButton = exchangeButton;
        this.okBtnLayout = okBtnLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.feeInfoText = feeInfoText;
        this.price = price;
        this.toolbarLayout = toolbarLayout;
        this.webLoadStateView = webLoadStateView;
        this.webContainer = webContainer;
        // This field takes no argument of its own. Setting text or paint flags through
        // originalPriceText therefore changes the same TextView that price refers to.
        this.originalPriceText = price;
    }

    /**
     * Abstract, so how a PointGoodsVO is bound depends entirely on the subclass implementation.
     */
    public abstract void setGoods(PointGoodsVO Goods);
}
