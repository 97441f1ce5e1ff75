/*
 * Binds a OneYuanGoodsDetailResponse to a goods-detail layout: titles, counts, a price and
 * percentage row, and the visibility of the winner, lottery-status and not-joined sections. The
 * constructor maps the root's views into a 26-slot array, keeps the ones it writes, clears their
 * tags and calls invalidateAll to queue a first pass. setGoodsDetail stores the response, sets bit
 * 0x1 and requests a rebind. executeBindings later takes and clears the flags under the object
 * lock, derives every label and visibility from the response, and writes them only when bit 0x1 or
 * 0x2 was set. mDirtyFlags is the state shared between setter and pass, so every access to it is
 * synchronized.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsDetailResponse;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.VpSwipeRefreshLayout;
import cn.telvobex.support.view.banner.BannerView;
import cn.telvobex.support.view.textview.StrokeTextView;

public class OneYuanGoodsDetailBinding extends AbstractOneYuanGoodsDetailBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 16–25 of the bindings array. Slots 0–15 hold the views this class
     * writes, which mapBindings locates by their binding tags instead of by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 means goodsDetail was replaced, and 0x2 means everything must be rebound. The
     * constructor's invalidateAll overwrites this all-ones start value with 0x2 before any pass
     * runs.
     */
    private long mDirtyFlags = -1;
    /**
     * Private views written only by executeBindings. titleText and the id-mapped views are
     * inherited from the superclass.
     */
    private final RelativeLayout rootLayout;
    private final RelativeLayout lotteryStatusLayout;
    private final ImageView userImage;
    private final StrokeTextView userNameText;
    private final StrokeTextView buyCountText;
    private final StrokeTextView lotteryNumberText;
    private final StrokeTextView openTimeText;
    private final LinearLayout percentLayout;
    private final TextView priceText;
    private final TextView percentText;
    private final TextView isJoinCountText;
    private final TextView joinCountText;
    private final TextView needCountText;
    private final TextView notJoinedTipText;
    private final RelativeLayout winStatusLayout;

    static {
        // Each slot number must match the index the private constructor casts. For example,
        // R.id.banner goes to slot 17, which is handed to the superclass as the BannerView.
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

    public OneYuanGoodsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is the slot count: the 16 tagged views in slots 0–15 plus the 10 id-mapped views in
        // slots 16–25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private OneYuanGoodsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, consistent with onFieldChange, which
        // reacts to none. The argument order must follow the superclass parameters, or the wrong
        // view is cast and a ClassCastException is thrown here.
        super(bindingComponent, root, 0
                , (BannerView) bindings[17]
                , (ImageView) bindings[21]
                , (TextView) bindings[18]
                , (LoadingMaskView) bindings[25]
                , (TextView) bindings[24]
                , (ProgressBar) bindings[19]
                , (VpSwipeRefreshLayout) bindings[16]
                , (TextView) bindings[1]
                , (LoadingMaskView) bindings[22]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[20]);
        // Each tag only served to locate its view during mapping, so it is cleared once the view
        // is stored.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lotteryStatusLayout = (RelativeLayout) bindings[10];
        this.lotteryStatusLayout.setTag(null);
        this.userImage = (ImageView) bindings[11];
        this.userImage.setTag(null);
        this.userNameText = (StrokeTextView) bindings[12];
        this.userNameText.setTag(null);
        this.buyCountText = (StrokeTextView) bindings[13];
        this.buyCountText.setTag(null);
        this.lotteryNumberText = (StrokeTextView) bindings[14];
        this.lotteryNumberText.setTag(null);
        this.openTimeText = (StrokeTextView) bindings[15];
        this.openTimeText.setTag(null);
        this.percentLayout = (LinearLayout) bindings[2];
        this.percentLayout.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.percentText = (TextView) bindings[4];
        this.percentText.setTag(null);
        this.isJoinCountText = (TextView) bindings[5];
        this.isJoinCountText.setTag(null);
        this.joinCountText = (TextView) bindings[6];
        this.joinCountText.setTag(null);
        this.needCountText = (TextView) bindings[7];
        this.needCountText.setTag(null);
        this.notJoinedTipText = (TextView) bindings[8];
        this.notJoinedTipText.setTag(null);
        this.winStatusLayout = (RelativeLayout) bindings[9];
        this.winStatusLayout.setTag(null);
        this.titleText.setTag(null);
        // setRootTag links the root back to this binding; invalidateAll then queues the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setGoodsDetail(OneYuanGoodsDetailResponse goodsDetail) {
        // The field is written before the flag, so the pass requested below sees the new response.
        this.goodsDetail = goodsDetail;
        synchronized (this) {
            // OR rather than assignment, so a pending 0x2 from invalidateAll is kept.
            this.mDirtyFlags |= 0x1;
        }
        // Listeners hear of the change right away, while the views themselves are only updated
        // later, in executeBindings.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are tracked; only setGoodsDetail and
        // invalidateAll cause work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting happen in one locked step. A setGoodsDetail that arrives during
        // the pass then sets a fresh bit and triggers another pass, instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one response even if the field is
        // replaced meanwhile.
        OneYuanGoodsDetailResponse goodsDetail = this.goodsDetail;
        String goodsDetailOpenTime = null;
        String goodsDetailBfb = null;
        String goodsDetailUserimg = null;
        String goodsDetailJoinCount = null;
        String goodsDetailBuycount = null;
        String goodsDetailLotteryNum = null;
        String goodsDetailIsJoinCount = null;
        String goodsDetailIsJoin = null;
        String goodsDetailTitle = null;
        String goodsDetailNeedCount = null;
        String goodsDetailSumPrice = null;
        String goodsDetailLotteryStatus = null;
        String goodsDetailPeriods = null;
        String goodsDetailUsername = null;
        String openTimeLabel = null;
        String bfbPercent = null;
        String lotteryNumberLabel = null;
        String priceLabel = null;
        String periodsTitle = null;
        int isJoinInt = 0;
        boolean sumPriceEmpty = false;
        boolean lotteryStatusEqualsOne = false;
        boolean lotteryStatusEqualsTwo = false;
        boolean notJoined = false;
        int percentLayoutVisibility = 0;
        int winStatusLayoutVisibility = 0;
        int lotteryStatusLayoutVisibility = 0;
        int notJoinedTipVisibility = 0;
        // 0x3 covers both triggers: 0x1 from setGoodsDetail and 0x2 from invalidateAll. With
        // neither set, every local keeps its default and no view is touched.
        if ((dirtyFlags & 0x3) != 0) {

            // With a null response every string stays null, and Java concatenation then yields
            // text such as "中奖号码：null" or "null%".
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

            openTimeLabel = "揭晓时间" + "：" + goodsDetailOpenTime;
            // For example, bfb "35" becomes "35%", and lottery_num "8" becomes "中奖号码：8".
            bfbPercent = goodsDetailBfb + "%";
            lotteryNumberLabel = "中奖号码" + "：" + goodsDetailLotteryNum;
            // A parsed value of 0 marks the user as not joined. How the string is parsed is left
            // to StringUtils.
            isJoinInt = StringUtils.parseInt(goodsDetailIsJoin);
            sumPriceEmpty = StringUtils.isEmpty(goodsDetailSumPrice);
            // The currency unit comes from the rmb_unit string resource, read through priceText's
            // Resources, and is placed in front of sumPrice.
            priceLabel = priceText.getResources().getString(R.string.rmb_unit) + goodsDetailSumPrice;
            // The constant is on the left, so a null lottery_status gives false rather than a
            // NullPointerException.
            lotteryStatusEqualsOne = "1".equals(goodsDetailLotteryStatus);
            lotteryStatusEqualsTwo = "2".equals(goodsDetailLotteryStatus);
            periodsTitle = "(第" + goodsDetailPeriods;
            if ((dirtyFlags & 0x3) != 0) {
                if (sumPriceEmpty) {
                    dirtyFlags |= 0x800;
                } else {
                    dirtyFlags |= 0x400;
                }
            }

            if ((dirtyFlags & 0x3) != 0) {
                if (lotteryStatusEqualsOne) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (lotteryStatusEqualsTwo) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }

            notJoined = isJoinInt == 0;
            // An empty sum price hides the whole price-and-percentage row.
            if (sumPriceEmpty) {
                percentLayoutVisibility = View.GONE;
            } else {
                percentLayoutVisibility = View.VISIBLE;
            }
            // Status "1" shows the winner section and status "2" shows the lottery-status section.
            // Any other value, null included, hides both.
            if (lotteryStatusEqualsOne) {
                winStatusLayoutVisibility = View.VISIBLE;
            } else {
                winStatusLayoutVisibility = View.GONE;
            }
            if (lotteryStatusEqualsTwo) {
                lotteryStatusLayoutVisibility = View.VISIBLE;
            } else {
                lotteryStatusLayoutVisibility = View.GONE;
            }
            periodsTitle = periodsTitle + "期)";
            if ((dirtyFlags & 0x3) != 0) {
                // 0x200 records the not-joined outcome in the local flags, and it is this bit that
                // gates the comparison after the block.
                if (notJoined) {
                    dirtyFlags |= 0x200;
                } else {
                    dirtyFlags |= 0x100;
                }
            }
            // Built in three steps. For example, periods "12" and title "Phone" give
            // "(第12期)Phone".
            periodsTitle = periodsTitle + goodsDetailTitle;
        }

        // the lottery status is only compared with "0" when the user has not joined
        boolean lotteryStatusEqualsZero = false;
        if ((dirtyFlags & 0x200) != 0) {
            lotteryStatusEqualsZero = "0".equals(goodsDetailLotteryStatus);
        }

        // Clearing the match when the user has joined leaves the tip visible only for not joined
        // with status "0". For example, is_join "0" with status "0" shows the tip, while is_join
        // "1" hides it whatever the status.
        if ((dirtyFlags & 0x3) != 0) {
            if (!notJoined) {
                lotteryStatusEqualsZero = false;
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (lotteryStatusEqualsZero) {
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x40;
                }
            }
            if (lotteryStatusEqualsZero) {
                notJoinedTipVisibility = View.VISIBLE;
            } else {
                notJoinedTipVisibility = View.GONE;
            }
        } else {
            // With no trigger bit this value is never applied, because the view writes below are
            // skipped as well.
            notJoinedTipVisibility = 0;
        }

        // All views are written together under the same trigger test, so a pass without trigger
        // bits leaves the screen as it was.
        if ((dirtyFlags & 0x3) != 0) {
            this.lotteryStatusLayout.setVisibility(lotteryStatusLayoutVisibility);
            // Loading the user picture is handed to BindingUtils.loadSealImage, together with the
            // raw userimg value.
            BindingUtils.loadSealImage(this.userImage, goodsDetailUserimg);
            TextViewBindingAdapter.setText(this.userNameText, goodsDetailUsername);
            TextViewBindingAdapter.setText(this.buyCountText, goodsDetailBuycount);
            TextViewBindingAdapter.setText(this.lotteryNumberText, lotteryNumberLabel);
            TextViewBindingAdapter.setText(this.openTimeText, openTimeLabel);
            this.percentLayout.setVisibility(percentLayoutVisibility);
            TextViewBindingAdapter.setText(this.priceText, priceLabel);
            TextViewBindingAdapter.setText(this.percentText, bfbPercent);
            TextViewBindingAdapter.setText(this.isJoinCountText, goodsDetailIsJoinCount);
            TextViewBindingAdapter.setText(this.joinCountText, goodsDetailJoinCount);
            TextViewBindingAdapter.setText(this.needCountText, goodsDetailNeedCount);
            this.notJoinedTipText.setVisibility(notJoinedTipVisibility);
            this.winStatusLayout.setVisibility(winStatusLayoutVisibility);
            TextViewBindingAdapter.setText(this.titleText, periodsTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 already covers every expression, so 0x1 need
            // not be kept.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, from a setter or invalidateAll call until executeBindings
            // takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable can be set by id, so the response can only be bound through setGoodsDetail.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
