/*
 * Fills a prize-detail screen from one MyWinningDetailResponse: the image, title, round, total and
 * own participation counts, the leaveDesc text and the validity range. It also sets the visibility
 * of exchangeBtn and the two dividers from whether the prize is still unexchanged.
 * setWinningDetail stores the model, sets bit 0 of dirtyBits and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock and, when bit 0 or the
 * invalidate-all bit 1 is set, rebuilds every bound view. userNoEdit and the share button receive
 * no data from this class.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.ResizableImageView;

public class UserNoWinningDetailBinding extends AbstractWinningBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 12 to 17 of the 18-slot array hold views with ids but no binding expressions,
     * including user_no_edt, which becomes userNoEdit.
     */
    private static final SparseIntArray viewsWithIds;
    // views
    private final RelativeLayout root;
    private final ImageView image;
    private final View topDivider;
    private final TextView countText;
    private final TextView participateText;
    private final TextView leaveText;
    private final TextView lotteryNumText;
    private final TextView periodsText;
    private final TextView rangeText;
    private final View bottomDivider;
    // runtime: bit 0 = winning detail changed, bit 1 = invalidate all
    private long dirtyBits = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_layout, 12);
        viewsWithIds.put(R.id.card_view, 13);
        viewsWithIds.put(R.id.user_no_edt, 14);
        viewsWithIds.put(R.id.share_btn, 15);
        viewsWithIds.put(R.id.header, 16);
        viewsWithIds.put(R.id.loading_mask_view, 17);
    }

    public UserNoWinningDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    /**
     * Fills the eight base class fields from slots 13, 16, 17, 10, 15, 2, 12 and 14 and the ten
     * private fields from the rest. It then clears the tags on slots 0 to 11, links the root and
     * schedules the first full bind.
     */
    private UserNoWinningDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[13], (ResizableImageView) bindings[16], (LoadingMaskView) bindings[17], (Button) bindings[10],
                (Button) bindings[15], (TextView) bindings[2], (View) bindings[12], (EditText) bindings[14]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.topDivider = (View) bindings[11];
        this.topDivider.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.participateText = (TextView) bindings[4];
        this.participateText.setTag(null);
        this.leaveText = (TextView) bindings[5];
        this.leaveText.setTag(null);
        this.lotteryNumText = (TextView) bindings[6];
        this.lotteryNumText.setTag(null);
        this.periodsText = (TextView) bindings[7];
        this.periodsText.setTag(null);
        this.rangeText = (TextView) bindings[8];
        this.rangeText.setTag(null);
        this.bottomDivider = (View) bindings[9];
        this.bottomDivider.setTag(null);
        this.exchangeBtn.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setWinningDetail(MyWinningDetailResponse winningDetail) {
        this.winningDetail = winningDetail;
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
        // Takes and clears the bits under the lock, so a setWinningDetail call during this pass
        // sets bit 0 again and gets its own rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        MyWinningDetailResponse winningDetail = this.winningDetail;
        int exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3String = 0;
        String countTextJavaLangString = null;
        String titleTextWinningDetailTitle = null;
        String imageWinningDetailImgs = null;
        String exchangeBtnWinningDetailHasExchange = null;
        String lotteryNumTextJavaLangString = null;
        String leaveTextWinningDetailLeaveDesc = null;
        int topDividerAndroidVisibilityExchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3String =
                0;
        String countTextWinningDetailJoinCount = null;
        String lotteryNumTextWinningDetailLotteryNum = null;
        String periodsTextJavaLangString = null;
        String participateTextWinningDetailIsJoinCount = null;
        boolean exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3 = false;
        String rangeTextJavaLangString = null;
        String periodsTextWinningDetailPeriods = null;
        String rangeTextWinningDetailEndDate = null;
        String participateTextJavaLangString = null;
        String rangeTextWinningDetailBeforeDate = null;
        String rangeTextMtsPlusJavaLangString = null;
        int bottomDividerAndroidVisibilityExchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3String = 0;

        // Mask 0x3 is bit 0 or bit 1, and every read and write shares this gate, so either kind of
        // change rebuilds the whole screen. A null model leaves every field null, and the strings
        // then show the text null, such as 夺宝号：null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (winningDetail != null) {
                // read winningDetail.join_count
                countTextWinningDetailJoinCount = winningDetail.getJoin_count();
                // read winningDetail.has_exchange
                exchangeBtnWinningDetailHasExchange = winningDetail.getHas_exchange();
                // read winningDetail.lottery_num
                lotteryNumTextWinningDetailLotteryNum = winningDetail.getLottery_num();
                // read winningDetail.is_join_count
                participateTextWinningDetailIsJoinCount = winningDetail.getIs_join_count();
                // read winningDetail.imgs
                imageWinningDetailImgs = winningDetail.getImgs();
                // read winningDetail.title
                titleTextWinningDetailTitle = winningDetail.getTitle();
                // read winningDetail.leaveDesc
                leaveTextWinningDetailLeaveDesc = winningDetail.getLeaveDesc();
                // read winningDetail.periods
                periodsTextWinningDetailPeriods = winningDetail.getPeriods();
                // read winningDetail.end_date
                rangeTextWinningDetailEndDate = winningDetail.getEnd_date();
                // read winningDetail.before_date
                rangeTextWinningDetailBeforeDate = winningDetail.getBefore_date();
            }


            countTextJavaLangString = "总需" + countTextWinningDetailJoinCount;


            // "0" means the prize has not been exchanged yet
            exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3 = "0".equals(exchangeBtnWinningDetailHasExchange);
            lotteryNumTextJavaLangString = "夺宝号：" + lotteryNumTextWinningDetailLotteryNum;


            participateTextJavaLangString = "本次参与" + participateTextWinningDetailIsJoinCount;


            periodsTextJavaLangString = "第" + periodsTextWinningDetailPeriods;


            // With before_date b and end_date e, rangeText ends as 使用期限：b  至  e after the two
            // appends below.
            rangeTextJavaLangString = "使用期限：" + rangeTextWinningDetailBeforeDate;
            if ((dirtyFlags & 0x3L) != 0) {
                if (exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (!exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            countTextJavaLangString = countTextJavaLangString + "人次";


            // The value "0" shows exchangeBtn and hides both dividers; any other value, null
            // included, hides the button and shows the dividers.
            exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3String =
                    exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3 ? View.VISIBLE : View.GONE;
            topDividerAndroidVisibilityExchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3String =
                    !exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3 ? View.VISIBLE : View.GONE;
            // Examples: is_join_count 2 becomes 本次参与2次, periods 5 becomes 第5期夺宝成功 and join_count
            // 50 becomes 总需50人次.
            participateTextJavaLangString = participateTextJavaLangString + "次";
            periodsTextJavaLangString = periodsTextJavaLangString + "期夺宝成功";
            bottomDividerAndroidVisibilityExchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3String =
                    !exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3 ? View.VISIBLE : View.GONE;


            rangeTextMtsPlusJavaLangString = rangeTextJavaLangString + "  至  ";


            rangeTextWinningDetailEndDate = rangeTextMtsPlusJavaLangString + rangeTextWinningDetailEndDate;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // leaveDesc and the title are shown as given, with no prefix.
            BindingUtils.loadImage(this.image, imageWinningDetailImgs);
            this.topDivider.setVisibility(topDividerAndroidVisibilityExchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3String);
            TextViewBindingAdapter.setText(this.countText, countTextJavaLangString);
            TextViewBindingAdapter.setText(this.participateText, participateTextJavaLangString);
            TextViewBindingAdapter.setText(this.leaveText, leaveTextWinningDetailLeaveDesc);
            TextViewBindingAdapter.setText(this.lotteryNumText, lotteryNumTextJavaLangString);
            TextViewBindingAdapter.setText(this.periodsText, periodsTextJavaLangString);
            TextViewBindingAdapter.setText(this.rangeText, rangeTextWinningDetailEndDate);
            this.bottomDivider.setVisibility(bottomDividerAndroidVisibilityExchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3String);
            this.exchangeBtn.setVisibility(exchangeBtnWinningDetailHasExchangeEqualsExchangeBtnCONSTANT3String);
            TextViewBindingAdapter.setText(this.titleText, titleTextWinningDetailTitle);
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
     * Rejects every variable id, so the model comes in only through setWinningDetail.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
