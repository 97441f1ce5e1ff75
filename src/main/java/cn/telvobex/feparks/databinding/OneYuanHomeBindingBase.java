/*
 * Base type for the bindings of the rush-buy home layout. It holds sixteen view references and one
 * OneYuanHomePageResponse, and it has no logic of its own. The constructor passes the binding
 * component, root and local field count on to ViewDataBinding and stores each view as given.
 * Subclasses supply setHomePage and the binding work behind it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanHomePageResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;
import cn.telvobex.support.view.banner.BannerView;
import java.util.List;

/**
 * Views and variables of the layout that OneYuanHomeBinding, OneYuanHomeSimpleBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class OneYuanHomeBindingBase extends ViewDataBinding {
    /**
     * Each view field is final and is assigned exactly once, by the constructor, so a subclass
     * cannot swap a view after construction.
     */
    public final BannerView banner;
    public final LinearLayout topAdLayout;
    /**
     * hotList, newWinningList and announcedList share the NoScrollRecyclerView type, so the
     * compiler cannot catch two of them passed in the wrong order.
     */
    public final NoScrollRecyclerView hotList;
    public final LinearLayout newWinningListLayout;
    public final NoScrollRecyclerView newWinningList;
    public final LoadingMaskView loadingMask;
    /**
     * myBuyingButton, myWinningButton and announcedButton are TextView fields despite their names.
     */
    public final TextView myBuyingButton;
    public final TextView myWinningButton;
    public final RelativeLayout announcedLayout;
    public final VpSwipeRefreshLayout refreshLayout;
    public final LinearLayout newWinningButton;
    public final NoScrollRecyclerView announcedList;
    public final TextView announcedButton;
    public final LinearLayout goodsListButton;
    public final LinearLayout showMyWin;
    /**
     * Typed as a plain View, so callers must cast it to reach anything more specific.
     */
    public final View toolbarLayout;
    /**
     * This class never assigns this field; only subclasses can.
     */
    protected OneYuanHomePageResponse homePage;

    /**
     * The arguments are stored by position, and many share a type, such as five LinearLayouts,
     * three TextViews and three NoScrollRecyclerViews. Any caller must keep this exact order,
     * because a swap still compiles and only shows up at run time.
     */
    protected OneYuanHomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BannerView banner, LinearLayout topAdLayout, NoScrollRecyclerView hotList, LinearLayout newWinningListLayout, NoScrollRecyclerView newWinningList, LoadingMaskView loadingMask, TextView myBuyingButton, TextView myWinningButton, RelativeLayout announcedLayout, VpSwipeRefreshLayout refreshLayout, LinearLayout newWinningButton, NoScrollRecyclerView announcedList, TextView announcedButton, LinearLayout goodsListButton, LinearLayout showMyWin, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.topAdLayout = topAdLayout;
        this.hotList = hotList;
        this.newWinningListLayout = newWinningListLayout;
        this.newWinningList = newWinningList;
        this.loadingMask = loadingMask;
        this.myBuyingButton = myBuyingButton;
        this.myWinningButton = myWinningButton;
        this.announcedLayout = announcedLayout;
        this.refreshLayout = refreshLayout;
        this.newWinningButton = newWinningButton;
        this.announcedList = announcedList;
        this.announcedButton = announcedButton;
        this.goodsListButton = goodsListButton;
        this.showMyWin = showMyWin;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setHomePage(OneYuanHomePageResponse homePage);
}
