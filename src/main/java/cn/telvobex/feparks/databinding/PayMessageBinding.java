/*
 * Shows a formatted payment amount from a PayMessageVO in one text view, on top of the views of
 * the BillDetailBinding base. setPayMessage sets bit 0x1 and invalidateAll sets 0x2. When either
 * bit is set, executeBindings reads getActual_fee, passes it through StringUtils.formatYuan and
 * writes the result.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.PayMessageVO;
import cn.telvobex.support.utils.StringUtils;

public class PayMessageBinding extends BillDetailBinding {

    /**
     * Slots 2 to 7 are found by view id and passed to the base constructor; slot 1, the amount
     * text, is kept in this class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.bill_header, 4);
        sViewsWithIds.put(R.id.apply_img, 5);
        sViewsWithIds.put(R.id.ok_btn, 6);
        sViewsWithIds.put(R.id.pay_continue_btn, 7);
    }

    // views
    private final RelativeLayout rootLayout;

    private final TextView amountText;

    public PayMessageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private PayMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Bits: 0x1 payMessage, 0x2 full refresh; starts at -1 so hasPendingBindings is true before
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final PayMessageVO payMessage = this.payMessage;

        String amountStr = null;

        if ((dirtyFlags & 0x3) != 0) {
            // A null payMessage still goes through StringUtils.formatYuan with null as input, so
            // that method decides what a missing amount shows.
            amountStr = payMessage != null ? payMessage.getActual_fee() : null;
            amountStr = StringUtils.formatYuan(amountStr);
        }

        // set amount
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amountStr);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setPayMessage(PayMessageVO payMessage) {
        // Stores the object, then marks it dirty under the lock and requests a rebind; the amount
        // changes only on that next executeBindings, not immediately.
        this.payMessage = payMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Returns false for any id, so payMessage can be set only through setPayMessage.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
