/*
 * Fills a prize-detail screen from one MyWinningDetailResponse held in the inherited
 * myWinningDetail field. It shows the image, the title in goodsTipText, the total count, own
 * participation count, cashDesc, lottery number, round and validity range. setMyWinningDetail
 * stores the model, sets bit 0 of dirtyBits and requests a rebind. executeBindings snapshots and
 * clears the bits under the lock and, if bit 0 or the invalidate-all bit 1 is set, builds the
 * strings and writes every bound view. No exchange state is read, so no visibility changes here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.ResizableImageView;

public class WinningDetailBinding extends MyWinningDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 9 to 14 of the 15-slot array hold views with ids but no binding expressions, such as
     * qr_image and the share button.
     */
    private static final SparseIntArray viewsWithIds;
    // views
    private final RelativeLayout root;
    private final ImageView image;
    private final TextView totalCountText;
    private final TextView participateText;
    private final TextView cashDescText;
    private final TextView lotteryNumText;
    private final TextView periodsText;
    private final TextView rangeText;
    // runtime: bit 0 = winning detail changed, bit 1 = invalidate all
    private long dirtyBits = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_layout, 9);
        viewsWithIds.put(R.id.card_view, 10);
        viewsWithIds.put(R.id.qr_image, 11);
        viewsWithIds.put(R.id.share_btn, 12);
        viewsWithIds.put(R.id.header, 13);
        viewsWithIds.put(R.id.loading_mask_view, 14);
    }

    public WinningDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private WinningDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes seven views from slots 10, 13, 14, 11, 12, 2 and 9 to the parent constructor and
        // puts the rest in private fields. It clears the tags on slots 0, 1 and 3 to 8 and on the
        // inherited goodsTipText.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[10], (ResizableImageView) bindings[13], (LoadingMaskView) bindings[14], (ImageView) bindings[11]
                , (Button) bindings[12], (TextView) bindings[2], (View) bindings[9]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.totalCountText = (TextView) bindings[3];
        this.totalCountText.setTag(null);
        this.participateText = (TextView) bindings[4];
        this.participateText.setTag(null);
        this.cashDescText = (TextView) bindings[5];
        this.cashDescText.setTag(null);
        this.lotteryNumText = (TextView) bindings[6];
        this.lotteryNumText.setTag(null);
        this.periodsText = (TextView) bindings[7];
        this.periodsText.setTag(null);
        this.rangeText = (TextView) bindings[8];
        this.rangeText.setTag(null);
        this.goodsTipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMyWinningDetail(MyWinningDetailResponse myWinningDetail) {
        this.myWinningDetail = myWinningDetail;
        synchronized (this) {
            dirtyBits |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter call during the pass triggers
        // another one.
        synchronized (this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        MyWinningDetailResponse myWinningDetail = this.myWinningDetail;
        String participateTextMyWinningDetailJoinCount = null;
        String cashDescTextMyWinningDetailCashDesc = null;
        String imageMyWinningDetailImgs = null;
        String totalCountTextJavaLangString = null;
        String lotteryNumTextJavaLangString = null;
        String participateTextJavaLangString = null;
        String periodsTextMyWinningDetailPeriods = null;
        String lotteryNumTextMyWinningDetailLotteryNum = null;
        String goodsTipTextMyWinningDetailTitle = null;
        String periodsTextJavaLangString = null;
        String rangeTextMyWinningDetailBeforeDate = null;
        String rangeTextJavaLangString = null;
        String rangeTextMyWinningDetailEndDate = null;
        String participateTextMyWinningDetailIsJoinCount = null;

        // With a null model every field stays null, and each built string shows the text null,
        // e.g. 第null期夺宝成功.
        if ((dirtyFlags & 0x3L) != 0) {


            if (myWinningDetail != null) {
                // read myWinningDetail.join_count
                participateTextMyWinningDetailJoinCount = myWinningDetail.getJoin_count();
                // read myWinningDetail.cashDesc
                cashDescTextMyWinningDetailCashDesc = myWinningDetail.getCashDesc();
                // read myWinningDetail.lottery_num
                lotteryNumTextMyWinningDetailLotteryNum = myWinningDetail.getLottery_num();
                // read myWinningDetail.is_join_count
                participateTextMyWinningDetailIsJoinCount = myWinningDetail.getIs_join_count();
                // read myWinningDetail.imgs
                imageMyWinningDetailImgs = myWinningDetail.getImgs();
                // read myWinningDetail.title
                goodsTipTextMyWinningDetailTitle = myWinningDetail.getTitle();
                // read myWinningDetail.periods
                periodsTextMyWinningDetailPeriods = myWinningDetail.getPeriods();
                // read myWinningDetail.end_date
                rangeTextMyWinningDetailEndDate = myWinningDetail.getEnd_date();
                // read myWinningDetail.before_date
                rangeTextMyWinningDetailBeforeDate = myWinningDetail.getBefore_date();
            }


            // This variable is reused: join_count ends up in totalCountText, while participateText
            // is built from is_join_count. For example, join_count 100 ends as 总需100人次.
            participateTextMyWinningDetailJoinCount = "总需" + participateTextMyWinningDetailJoinCount;


            lotteryNumTextJavaLangString = "夺宝号：" + lotteryNumTextMyWinningDetailLotteryNum;


            participateTextJavaLangString = "本次参与" + participateTextMyWinningDetailIsJoinCount;


            periodsTextJavaLangString = "第" + periodsTextMyWinningDetailPeriods;


            // With before_date b and end_date e, the text ends as 使用期限：b  至  e.
            rangeTextJavaLangString = "使用期限：" + rangeTextMyWinningDetailBeforeDate;


            totalCountTextJavaLangString = participateTextMyWinningDetailJoinCount + "人次";


            participateTextJavaLangString = participateTextJavaLangString + "次";


            periodsTextJavaLangString = periodsTextJavaLangString + "期夺宝成功";


            rangeTextJavaLangString = rangeTextJavaLangString + "  至  ";


            rangeTextMyWinningDetailEndDate = rangeTextJavaLangString + rangeTextMyWinningDetailEndDate;
        }
        // Same gate as above, so any change rewrites all the views; cashDesc and the title are
        // shown as given.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtils.loadImage(this.image, imageMyWinningDetailImgs);
            TextViewBindingAdapter.setText(this.totalCountText, totalCountTextJavaLangString);
            TextViewBindingAdapter.setText(this.participateText, participateTextJavaLangString);
            TextViewBindingAdapter.setText(this.cashDescText, cashDescTextMyWinningDetailCashDesc);
            TextViewBindingAdapter.setText(this.lotteryNumText, lotteryNumTextJavaLangString);
            TextViewBindingAdapter.setText(this.periodsText, periodsTextJavaLangString);
            TextViewBindingAdapter.setText(this.rangeText, rangeTextMyWinningDetailEndDate);
            TextViewBindingAdapter.setText(this.goodsTipText, goodsTipTextMyWinningDetailTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyBits = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects every variable id, so the model arrives only through setMyWinningDetail.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
