/*
 * Binds a goods detail response to a fixed view tree. The public constructor resolves views into a
 * 26-slot array, the private one casts each slot into a field and clears its tag, and
 * invalidateAll schedules the first pass. setGoodsDetail stores the response, sets dirty bit 0x1
 * and requests a rebind. executeBindings later takes a snapshot of the dirty bits, derives display
 * strings and visibilities from the response, and pushes them to the views. mDirtyFlags is the
 * state shared between the setter and the binding pass, and synchronized (this) guards it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsDetailResponse;

public class OneYuanGoodsDetailBindingImpl extends AbstractOneYuanGoodsDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 16–25 for views the binding only references. Slots 0–15 hold
     * the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 16);
        sViewsWithIds.put(R.id.banner, 17);
        sViewsWithIds.put(R.id.goods_tip_tv, 18);
        sViewsWithIds.put(R.id.progress, 19);
        sViewsWithIds.put(R.id.winner_img, 20);
        sViewsWithIds.put(R.id.crown_img, 21);
        sViewsWithIds.put(R.id.web_view_loading_mask, 22);
        sViewsWithIds.put(R.id.web_view_warp, 23);
        sViewsWithIds.put(R.id.ok_btn, 24);
        sViewsWithIds.put(R.id.loading_mask_view, 25);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Views that receive bound values; each comes from a fixed slot of the bindings array, for
     * example joinLayout from slot 10.
     */
    private final android.widget.RelativeLayout joinLayout;
    private final android.widget.ImageView userImage;
    private final cn.telvobex.support.view.textview.StrokeTextView usernameText;
    private final cn.telvobex.support.view.textview.StrokeTextView buyCountText;
    private final cn.telvobex.support.view.textview.StrokeTextView lotteryNumText;
    private final cn.telvobex.support.view.textview.StrokeTextView openTimeText;
    private final android.widget.LinearLayout winnerContainer;
    private final android.widget.TextView priceText;
    private final android.widget.TextView percentText;
    private final android.widget.TextView isJoinCountText;
    private final android.widget.TextView joinCountText;
    private final android.widget.TextView needCountText;
    private final android.widget.TextView joinStatusText;
    private final android.widget.RelativeLayout statusLayout;

    public OneYuanGoodsDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 is the highest slot index used below, 25, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private OneYuanGoodsDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field is watched, which matches onFieldChange
        // returning false. The base class gets the id-only views from slots 16–25 and titleText
        // from slot 1.
        super(bindingComponent, root, 0
            , (cn.telvobex.support.view.banner.BannerView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (cn.telvobex.support.view.LoadingMaskView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ProgressBar) bindings[19]
            , (cn.telvobex.support.view.VpSwipeRefreshLayout) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (cn.telvobex.support.view.LoadingMaskView) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is reset to null once the view has been read from the array, so
        // the lookup tag does not stay on the view.
        this.rootLayout.setTag(null);
        this.joinLayout = (android.widget.RelativeLayout) bindings[10];
        this.joinLayout.setTag(null);
        this.userImage = (android.widget.ImageView) bindings[11];
        this.userImage.setTag(null);
        this.usernameText = (cn.telvobex.support.view.textview.StrokeTextView) bindings[12];
        this.usernameText.setTag(null);
        this.buyCountText = (cn.telvobex.support.view.textview.StrokeTextView) bindings[13];
        this.buyCountText.setTag(null);
        this.lotteryNumText = (cn.telvobex.support.view.textview.StrokeTextView) bindings[14];
        this.lotteryNumText.setTag(null);
        this.openTimeText = (cn.telvobex.support.view.textview.StrokeTextView) bindings[15];
        this.openTimeText.setTag(null);
        this.winnerContainer = (android.widget.LinearLayout) bindings[2];
        this.winnerContainer.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.percentText = (android.widget.TextView) bindings[4];
        this.percentText.setTag(null);
        this.isJoinCountText = (android.widget.TextView) bindings[5];
        this.isJoinCountText.setTag(null);
        this.joinCountText = (android.widget.TextView) bindings[6];
        this.joinCountText.setTag(null);
        this.needCountText = (android.widget.TextView) bindings[7];
        this.needCountText.setTag(null);
        this.joinStatusText = (android.widget.TextView) bindings[8];
        this.joinStatusText.setTag(null);
        this.statusLayout = (android.widget.RelativeLayout) bindings[9];
        this.statusLayout.setTag(null);
        // The base class holds titleText, but it is a bound view in slot 1, so its tag is cleared
        // here too.
        this.titleText.setTag(null);
        // Attaches this binding to the root view so the binding can be found from it.
        setRootTag(root);
        // Sets the invalidate bit so the first binding pass fills every view even if
        // setGoodsDetail is never called. In that case all strings are built from null fields.
        invalidateAll();
    }

    @Override
    public void setGoodsDetail(cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsDetailResponse goodsDetail) {
        // The field is written before the dirty bit so the pass requested below reads the new
        // response.
        this.goodsDetail = goodsDetail;
        synchronized (this) {
            // Bit 0x1 marks the variable as changed; executeBindings tests it together with the
            // invalidate bit 0x2 through mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 37. requestRebind then schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding watches no observable fields, so no field change can mark it
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits, which trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsDetailOpenTime = null;
        java.lang.String goodsDetailBfb = null;
        java.lang.String goodsDetailUserimg = null;
        java.lang.String goodsDetailJoinCount = null;
        java.lang.String goodsDetailBuycount = null;
        java.lang.String goodsDetailLotteryNum = null;
        java.lang.String goodsDetailIsJoinCount = null;
        java.lang.String goodsDetailIsJoin = null;
        java.lang.String goodsDetailTitle = null;
        java.lang.String goodsDetailNeedCount = null;
        java.lang.String goodsDetailSumPrice = null;
        java.lang.String goodsDetailLotteryStatus = null;
        java.lang.String goodsDetailPeriods = null;
        java.lang.String goodsDetailUsername = null;
        java.lang.String openTimeTextString = null;
        java.lang.String percentTextString = null;
        java.lang.String lotteryNumTextString = null;
        java.lang.String priceTextString = null;
        java.lang.String titleTextString = null;
        boolean goodsDetailIsJoinZero = false;
        boolean goodsDetailLotteryStatusZero = false;
        int goodsDetailSumPriceVisibleGone = 0;
        int goodsDetailLotteryStatus1VisibleGone = 0;
        int goodsDetailLotteryStatus2VisibleGone = 0;
        int joinStatusVisibleGone = 0;

        // Read once into a local so every view in this pass comes from the same response, even if
        // the setter runs meanwhile.
        OneYuanGoodsDetailResponse goodsDetail = this.goodsDetail;

        // Mask 0x3 is non-zero after setGoodsDetail (0x1) or invalidateAll (0x2). With a null
        // response, every getter value stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (goodsDetail != null) {
                goodsDetailOpenTime = goodsDetail.getOpen_time();
                goodsDetailBfb = goodsDetail.getBfb();
                goodsDetailUserimg = goodsDetail.getUserimg();
                goodsDetailJoinCount = goodsDetail.getJoin_count();
                goodsDetailBuycount = goodsDetail.getBuycount();
                goodsDetailLotteryNum = goodsDetail.getLottery_num();
                goodsDetailIsJoinCount = goodsDetail.getIs_join_count();
                goodsDetailIsJoin = goodsDetail.getIs_join();
                goodsDetailTitle = goodsDetail.getTitle();
                goodsDetailNeedCount = goodsDetail.getNeed_count();
                goodsDetailSumPrice = goodsDetail.getSumPrice();
                goodsDetailLotteryStatus = goodsDetail.getLottery_status();
                goodsDetailPeriods = goodsDetail.getPeriods();
                goodsDetailUsername = goodsDetail.getUsername();
            }

            openTimeTextString = "揭晓时间：" + goodsDetailOpenTime;
            // Worked example: bfb "45" gives "45%".
            percentTextString = goodsDetailBfb + "%";
            lotteryNumTextString = "中奖号码：" + goodsDetailLotteryNum;
            // is_join goes through StringUtils.parseInt and sum_price through StringUtils.isEmpty;
            // is_join counts as zero only when parseInt returns 0.
            int goodsDetailIsJoinInt = cn.telvobex.support.utils.StringUtils.parseInt(goodsDetailIsJoin);
            boolean goodsDetailSumPriceEmpty = cn.telvobex.support.utils.StringUtils.isEmpty(goodsDetailSumPrice);
            // Prefixes the rmb_unit string resource to the sum price, so "99" becomes that unit
            // followed by "99".
            priceTextString = priceText.getResources().getString(R.string.rmb_unit) + goodsDetailSumPrice;
            // lottery_status is compared as text, so only the exact strings "1" and "2" match. A
            // null status matches neither, and both dependent layouts are gone.
            boolean goodsDetailLotteryStatus1 = "1".equals(goodsDetailLotteryStatus);
            boolean goodsDetailLotteryStatus2 = "2".equals(goodsDetailLotteryStatus);
            java.lang.String periodsPrefix = "(第" + goodsDetailPeriods;
            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4–0x800 record which branch each condition took; of these, only 0x200
                // (is_join parsed to zero) is tested later in this method.
                dirtyFlags |= goodsDetailSumPriceEmpty ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= goodsDetailLotteryStatus1 ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= goodsDetailLotteryStatus2 ? 0x8L : 0x4L;
            }
            goodsDetailIsJoinZero = goodsDetailIsJoinInt == 0;
            // An empty sum price hides winnerContainer; any other value shows it.
            goodsDetailSumPriceVisibleGone = goodsDetailSumPriceEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            goodsDetailLotteryStatus1VisibleGone = goodsDetailLotteryStatus1 ? android.view.View.VISIBLE : android.view.View.GONE;
            goodsDetailLotteryStatus2VisibleGone = goodsDetailLotteryStatus2 ? android.view.View.VISIBLE : android.view.View.GONE;
            // Worked example: periods "3" with title "Bike" gives the title text "(第3期)Bike".
            java.lang.String periodsText = periodsPrefix + "期)";
            if ((dirtyFlags & 0x3L) != 0) {
                // Setting 0x200 here gates the lottery_status "0" test below, so that test runs
                // only when is_join parsed to zero.
                dirtyFlags |= goodsDetailIsJoinZero ? 0x200L : 0x100L;
            }
            titleTextString = periodsText + goodsDetailTitle;
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // When is_join is not zero this stays false, so the join status is hidden whatever
            // lottery_status holds.
            goodsDetailLotteryStatusZero = "0".equals(goodsDetailLotteryStatus);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the join status is shown only when is_join parses to 0 and lottery_status is "0"
            boolean joinStatusVisible = goodsDetailIsJoinZero && goodsDetailLotteryStatusZero;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= joinStatusVisible ? 0x80L : 0x40L;
            }
            joinStatusVisibleGone = joinStatusVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // All views are written in one block under the same mask, so a pass with neither bit set
        // touches no view.
        if ((dirtyFlags & 0x3L) != 0) {

            // joinLayout shows only for lottery_status "2", and statusLayout below shows only for
            // "1"; for "0" or any other value both are gone.
            this.joinLayout.setVisibility(goodsDetailLotteryStatus2VisibleGone);
            // userimg is handed to BindingUtils.loadSealImage, which puts it into userImage.
            cn.telvobex.support.component.BindingUtils.loadSealImage(this.userImage, goodsDetailUserimg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, goodsDetailUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyCountText, goodsDetailBuycount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lotteryNumText, lotteryNumTextString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.openTimeText, openTimeTextString);
            this.winnerContainer.setVisibility(goodsDetailSumPriceVisibleGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, percentTextString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.isJoinCountText, goodsDetailIsJoinCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.joinCountText, goodsDetailJoinCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.needCountText, goodsDetailNeedCount);
            this.joinStatusText.setVisibility(joinStatusVisibleGone);
            this.statusLayout.setVisibility(goodsDetailLotteryStatus1VisibleGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 replaces any pending bits, which is enough because mask
            // 0x3 rebuilds every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while setGoodsDetail or invalidateAll has marked work that executeBindings has
            // not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, so the response can be set only through setGoodsDetail.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
