/*
 * Binds one receipt entry, a GetHistoryReceiptsDetailDataVo, to a row of three text views. The
 * views show the sender as the nickname followed by the username in brackets, the amount prefixed
 * with a plus and a yen sign, and the create time. The setter stores the model and sets dirty bit
 * 0x1, and executeBindings later builds both strings and writes all three views. The base class
 * passes no views, so this class keeps its own fields for them. mDirtyFlags is read and reset only
 * under the binding's lock.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

public class ReceiptDetailItemBinding2 extends ReceiptDetailItemBindingBase  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Finds no views by id alone. All four slots come from binding tags, with the root at slot 0,
     * feeText at 1, amountText at 2 and timeText at 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView feeText;
    private final android.widget.TextView amountText;
    private final android.widget.TextView timeText;

    public ReceiptDetailItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReceiptDetailItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Gives the base only the component, the root and a field count of 0, because it takes no
        // view arguments.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.feeText = (android.widget.TextView) bindings[1];
        this.feeText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[2];
        this.amountText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Without a receipt the row shows the text produced from null
        // values.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just the refresh bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setReceipt(cn.telvobex.feparks.function.pay.bean.GetHistoryReceiptsDetailDataVo receipt) {
        this.receipt = receipt;
        synchronized(this) {
            // Bit 0x1 marks the receipt as changed, and the next pass rebuilds both strings.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags in one locked step, so a receipt set during binding is
            // not lost.
            mDirtyFlags = 0;
        }
        cn.telvobex.feparks.function.pay.bean.GetHistoryReceiptsDetailDataVo receipt = this.receipt;
        java.lang.String receiptCreate_time = null;
        java.lang.String receiptTotal_fee_Y = null;
        java.lang.String amountTextReceiptTotal_fee_Y = null;
        java.lang.String amountTextAndroidStringReceipt_detail_amount_s_FromNicknameFromUsername = null;
        java.lang.String receiptFrom_nickname = null;
        java.lang.String receiptFrom_username = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null receipt leaves all four fields null. Java string concatenation then turns
                // each into the text "null", so the row reads "+¥null" and "null(null)" with an
                // empty time.
                if (receipt != null) {
                    // read receipt.total_fee_Y
                    receiptTotal_fee_Y = receipt.getTotal_fee_Y();
                    // read receipt.create_time
                    receiptCreate_time = receipt.getCreate_time();
                    // read receipt.from_nickname
                    receiptFrom_nickname = receipt.getFrom_nickname();
                    // read receipt.from_username
                    receiptFrom_username = receipt.getFrom_username();
                }


                // read "+\u00a5" + receipt.total_fee_Y
                amountTextReceiptTotal_fee_Y = "+\u00a5" + receiptTotal_fee_Y;
                // read (receipt.from_nickname + "(") + receipt.from_username
                amountTextAndroidStringReceipt_detail_amount_s_FromNicknameFromUsername = (receiptFrom_nickname + "(") + receiptFrom_username;
                // read ((receipt.from_nickname + "(") + receipt.from_username) + ")"
                amountTextAndroidStringReceipt_detail_amount_s_FromNicknameFromUsername = amountTextAndroidStringReceipt_detail_amount_s_FromNicknameFromUsername + ")";
        }
        // For example, nickname "nick", username "user1" and total_fee_Y "12.50" put "nick(user1)"
        // in feeText and "+¥12.50" in amountText.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, amountTextAndroidStringReceipt_detail_amount_s_FromNicknameFromUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountTextReceiptTotal_fee_Y);
            // Passes the create time through unchanged, with no formatting.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, receiptCreate_time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): receipt
        flag 1 (0x2L): null
    flag mapping end*/

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
