/*
 * Fills an order payment screen with the payee name, the formatted amount and an optional detail
 * line from an OrderInfo. setOrderInfo stores the order, sets dirty bit 2 and asks for a rebind.
 * invalidateAll sets bit 8. executeBindings acts when either bit is set (mask 10): it snapshots
 * and clears the bits under the object lock, reads three strings from the order, formats the fee,
 * and sets the detail row's visibility. The currency unit has its own view, so the amount text
 * carries no prefix.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.OrderInfo;
import cn.telvobex.support.utils.StringUtils;

public class OrderPaymentBinding extends PayBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 (the toolbar, the separate rmb_unit label and the pay button) are found by id
     * only; slots 0 to 4 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.rmb_unit, 6);
        sViewsWithIds.put(R.id.pay_btn, 7);
    }

    private final LinearLayout mRootLayout;
    private final TextView mAmountText;
    private final LinearLayout mDetailLayout;
    private long mDirtyFlags = -1;

    public OrderPaymentBinding(DataBindingComponent bindingComponent, View root) {
        // 8 covers slots 0 to 7, the highest index the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0, (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[7],
                (TextView)bindings[6], (View)bindings[5]);
        this.mRootLayout = (LinearLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.mAmountText = (TextView)bindings[1];
        this.mAmountText.setTag(null);
        this.mDetailLayout = (LinearLayout)bindings[3];
        this.mDetailLayout.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        synchronized(this) {
            // Bit 2 falls inside mask 10, so changing the order rebinds all four views together.
            this.mDirtyFlags |= 2;
        }
        // The property id is reported to registered listeners before the rebind is scheduled.
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // take the pending dirty flags and clear them
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String actual_fee = null;
        String mch_name = null;
        String detail = null;
        OrderInfo orderInfo = this.orderInfo;

        boolean detailBoolean = false;
        int detailLayoutVisibility = 0;
        long flag = mDirtyFlags & 10;

        if (flag != 0) {
            // A null order leaves all three strings null; the formatting and emptiness test below
            // still run on them.
            if (orderInfo != null) {
                actual_fee = orderInfo.getActual_fee();
                mch_name = orderInfo.getMch_name();
                detail = orderInfo.getDetail();
            }
            // The amount view gets only this formatted string, since the unit label sits in its
            // own view in slot 6.
            actual_fee = StringUtils.formatCentsString(actual_fee);
            detailBoolean = StringUtils.isNotEmpty(detail);
            if (flag != 0) {
                // These bits change only the local copy, which is not written back, so they last
                // for this pass alone.
                mDirtyFlags |= detailBoolean ? 32 : 16;
            }
            // The detail row is hidden whenever the detail text is empty.
            detailLayoutVisibility = detailBoolean ? View.VISIBLE : View.GONE;
        }
        if ((mDirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.mAmountText, actual_fee);
            this.mDetailLayout.setVisibility(detailLayoutVisibility);
            TextViewBindingAdapter.setText(this.nameText, mch_name);
            TextViewBindingAdapter.setText(this.detailText, detail);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone triggers the single update block, because that block checks mask 10.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
