/*
 * Fills a payment result screen from one PaySuccessResponse: payment method, balance, reward
 * points, actual amount paid and a fee string. setPaySuccess stores the response, sets bit 0x4 and
 * schedules a rebind, while invalidateAll sets 0x8. executeBindings snapshots and clears these
 * bits under the lock, derives the display strings and one visibility value, and writes them only
 * when 0x4 or 0x8 was set. Bits 0x10 to 0x80 are raised only inside a pass, to record which branch
 * of the points test ran.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.pay.PaySuccessResponse;
import cn.telvobex.support.utils.StringUtils;

public class PaySuccessBinding extends BasePaySuccessBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.my_head, 8);
        sViewsWithIds.put(R.id.head_tv, 9);
        sViewsWithIds.put(R.id.more_close, 10);
        sViewsWithIds.put(R.id.more_icon, 11);
        sViewsWithIds.put(R.id.close_icon, 12);
        sViewsWithIds.put(R.id.pay_icon, 13);
        sViewsWithIds.put(R.id.pay_result_text, 14);
        sViewsWithIds.put(R.id.pay_conetnt_layout, 15);
        sViewsWithIds.put(R.id.activity_tip, 16);
        sViewsWithIds.put(R.id.floor_wrap, 17);
        sViewsWithIds.put(R.id.view_adaptation, 18);
        sViewsWithIds.put(R.id.apply_btn, 19);
        sViewsWithIds.put(R.id.open_pay_code, 20);
        sViewsWithIds.put(R.id.loading_mask_view, 21);
    }

    /**
     * Starts with all bits set, so binding is pending until invalidateAll replaces the value with
     * 0x8.
     */
    private long mDirtyFlags = -1;
    private final android.widget.RelativeLayout mRootLayout;
    private final TextView mTitleText;
    private final TextView mSubtitleText;
    private final android.widget.LinearLayout mIntegralLayout;
    private final TextView mIntegralText;

    public PaySuccessBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count, one past the highest index, 21, in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private PaySuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor order, not slot order, so a slot can be
        // matched to a field only by its position in this list.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[9]
                , (cn.telvobex.support.view.LoadingMaskView) bindings[21]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.FrameLayout) bindings[18]
        );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The bound text goes to these private views in slots 2 and 3, not to the public titleText
        // and subtitleText, which hold slots 19 and 9.
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (TextView) bindings[3];
        this.mSubtitleText.setTag(null);
        this.mIntegralLayout = (android.widget.LinearLayout) bindings[4];
        this.mIntegralLayout.setTag(null);
        this.mIntegralText = (TextView) bindings[5];
        this.mIntegralText.setTag(null);
        this.amountText.setTag(null);
        this.balanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidation bit; every write in executeBindings tests mask 0xc, so
            // setting this bit rebinds all of them.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPaySuccess(PaySuccessResponse paySuccess) {
        this.paySuccess = paySuccess;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared, so a response set during this pass raises 0x4
        // again and is picked up by the next pass.
        PaySuccessResponse paySuccess = this.paySuccess;
        java.lang.String paySuccessZs_fee_str = null;
        java.lang.String paySuccessIntegral = null;
        java.lang.String paySuccessPay_way_desc = null;
        boolean paySuccessIntegralIsEmpty = false;
        boolean paySuccessIntegralEmptyOrZero = false;
        int mIntegralLayoutVisibility = 0;
        java.lang.String actualPayText = null;
        java.lang.String mSubtitleTextjavaLangStringLangUtilsStringUtilsFormatTwoDecimalsBalance = null;
        java.lang.String mIntegralTextjavaLangJavaLangString = null;

        if ((dirtyFlags & 0xcL) != 0) {
            java.lang.String paySuccessActual_pay = null;
            java.lang.String paySuccessBalance = null;

            // With a null response every field stays null and still passes through the formatting
            // and concatenation below.
            if (paySuccess != null) {
                paySuccessZs_fee_str = paySuccess.getZs_fee_str();
                paySuccessPay_way_desc = paySuccess.getPay_way_desc();
                paySuccessActual_pay = paySuccess.getActual_pay();
                paySuccessBalance = paySuccess.getBalance();
                paySuccessIntegral = paySuccess.getIntegral();
            }

            actualPayText = StringUtils.formatTwoDecimals(paySuccessActual_pay);
            java.lang.String formattedBalance = StringUtils.formatTwoDecimals(paySuccessBalance);
            paySuccessIntegralIsEmpty = StringUtils.isEmpty(paySuccessIntegral);
            java.lang.String paySuccessIntegralJavaLangString = "" + paySuccessIntegral;

            // Records which branch the points test takes, 0x80 for empty and 0x40 for non-empty,
            // so the equals check below runs only on a non-empty value.
            if ((dirtyFlags & 0xcL) != 0) {
                if (paySuccessIntegralIsEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // The balance is passed through formatTwoDecimals and the yuan sign is appended; for
            // example, if that call yields 8.50, the subtitle reads 8.50元.
            mSubtitleTextjavaLangStringLangUtilsStringUtilsFormatTwoDecimalsBalance = formattedBalance + ("元");
            // The points value is followed by the yft_jf string resource; for example, points 12
            // show as 12 followed by that resource text.
            mIntegralTextjavaLangJavaLangString = paySuccessIntegralJavaLangString + mIntegralText.getResources().getString(R.string.yft_jf);
        }

        // Only a non-empty points value is compared with 0; for example, 0 makes the flag true and
        // 25 leaves it false.
        if ((dirtyFlags & 0x40L) != 0 && paySuccessIntegral != null) {
            paySuccessIntegralEmptyOrZero = paySuccessIntegral.equals("0");
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Forces the flag to true for an empty value, because the comparison above was skipped
            // in that case.
            if (paySuccessIntegralIsEmpty) {
                paySuccessIntegralEmptyOrZero = true;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // Marks 0x20 when the row will be hidden and 0x10 when it is shown; INVISIBLE
                // keeps the row's space in the layout rather than collapsing it.
                dirtyFlags |= paySuccessIntegralEmptyOrZero ? 0x20L : 0x10L;
            }
            // the integral row is hidden when there is no integral or it is zero
            mIntegralLayoutVisibility = paySuccessIntegralEmptyOrZero ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }

        // Writes all six values together, only when 0x4 or 0x8 was set; the fee string goes to
        // balanceText and the actual payment to amountText.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, paySuccessPay_way_desc);
            TextViewBindingAdapter.setText(this.mSubtitleText, mSubtitleTextjavaLangStringLangUtilsStringUtilsFormatTwoDecimalsBalance);
            this.mIntegralLayout.setVisibility(mIntegralLayoutVisibility);
            TextViewBindingAdapter.setText(this.mIntegralText, mIntegralTextjavaLangJavaLangString);
            TextViewBindingAdapter.setText(this.amountText, actualPayText);
            TextViewBindingAdapter.setText(this.balanceText, paySuccessZs_fee_str);
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
