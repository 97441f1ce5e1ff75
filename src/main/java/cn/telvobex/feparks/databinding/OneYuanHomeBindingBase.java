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
    public final BannerView loadingMask;
    public final LinearLayout topAdLayout;
    public final NoScrollRecyclerView hotList;
    public final LinearLayout newWinningListLayout;
    public final NoScrollRecyclerView banner;
    public final LoadingMaskView newWinningList;
    public final TextView myBuyingButton;
    public final TextView myWinningButton;
    public final RelativeLayout announcedLayout;
    public final VpSwipeRefreshLayout refreshLayout;
    public final LinearLayout announcedList;
    public final NoScrollRecyclerView rightAwayList;
    public final TextView newWinningButton;
    public final LinearLayout showMyOrder;
    public final LinearLayout showMyWin;
    public final View announcedButton;
    protected OneYuanHomePageResponse homePage;

    protected OneYuanHomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BannerView loadingMask, LinearLayout topAdLayout, NoScrollRecyclerView hotList, LinearLayout newWinningListLayout, NoScrollRecyclerView banner, LoadingMaskView newWinningList, TextView myBuyingButton, TextView myWinningButton, RelativeLayout announcedLayout, VpSwipeRefreshLayout refreshLayout, LinearLayout announcedList, NoScrollRecyclerView rightAwayList, TextView newWinningButton, LinearLayout showMyOrder, LinearLayout showMyWin, View announcedButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingMask = loadingMask;
        this.topAdLayout = topAdLayout;
        this.hotList = hotList;
        this.newWinningListLayout = newWinningListLayout;
        this.banner = banner;
        this.newWinningList = newWinningList;
        this.myBuyingButton = myBuyingButton;
        this.myWinningButton = myWinningButton;
        this.announcedLayout = announcedLayout;
        this.refreshLayout = refreshLayout;
        this.announcedList = announcedList;
        this.rightAwayList = rightAwayList;
        this.newWinningButton = newWinningButton;
        this.showMyOrder = showMyOrder;
        this.showMyWin = showMyWin;
        this.announcedButton = announcedButton;
    }

    public abstract void setHomePage(OneYuanHomePageResponse homePage);
}
