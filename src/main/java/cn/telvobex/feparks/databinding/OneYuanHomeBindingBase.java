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
    public final BannerView banner;
    public final LinearLayout topAdLayout;
    public final NoScrollRecyclerView hotList;
    public final LinearLayout newWinningListLayout;
    public final NoScrollRecyclerView newWinningList;
    public final LoadingMaskView loadingMask;
    public final TextView moreActivityTv;
    public final TextView moreNoticesTv;
    public final RelativeLayout announcedLayout;
    public final VpSwipeRefreshLayout refreshLayout;
    public final LinearLayout linearLayout6;
    public final NoScrollRecyclerView announcedList;
    public final TextView showAnnouncedWin;
    public final LinearLayout showMyOrder;
    public final LinearLayout showMyWin;
    public final View myBuyingButton;
    protected OneYuanHomePageResponse homePage;

    protected OneYuanHomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BannerView banner, LinearLayout topAdLayout, NoScrollRecyclerView hotList, LinearLayout newWinningListLayout, NoScrollRecyclerView newWinningList, LoadingMaskView loadingMask, TextView moreActivityTv, TextView moreNoticesTv, RelativeLayout announcedLayout, VpSwipeRefreshLayout refreshLayout, LinearLayout linearLayout6, NoScrollRecyclerView announcedList, TextView showAnnouncedWin, LinearLayout showMyOrder, LinearLayout showMyWin, View myBuyingButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.topAdLayout = topAdLayout;
        this.hotList = hotList;
        this.newWinningListLayout = newWinningListLayout;
        this.newWinningList = newWinningList;
        this.loadingMask = loadingMask;
        this.moreActivityTv = moreActivityTv;
        this.moreNoticesTv = moreNoticesTv;
        this.announcedLayout = announcedLayout;
        this.refreshLayout = refreshLayout;
        this.linearLayout6 = linearLayout6;
        this.announcedList = announcedList;
        this.showAnnouncedWin = showAnnouncedWin;
        this.showMyOrder = showMyOrder;
        this.showMyWin = showMyWin;
        this.myBuyingButton = myBuyingButton;
    }

    public abstract void setHomePage(OneYuanHomePageResponse homePage);
}
