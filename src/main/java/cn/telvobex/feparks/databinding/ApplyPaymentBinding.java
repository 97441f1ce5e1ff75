/*
 * Shows an order's payee, amount and detail on an application payment screen. setOrderInfo stores
 * the order, sets dirty bit 2 and asks for a rebind. invalidateAll sets bit 8. executeBindings
 * reacts to either bit (mask 10) by reading three strings from the order, formatting the fee,
 * adding the rmb_unit resource string in front, and showing the detail row only when there is
 * detail text.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.OrderInfo;
import cn.telvobex.support.utils.StringUtils;

public class ApplyPaymentBinding extends ApplyBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 belong to views found by id only; slots 0 to 4 are the views whose tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.apply_img, 6);
        sViewsWithIds.put(R.id.pay_btn, 7);
    }

    private final LinearLayout mRootLayout;
    private final TextView mAmountText;
    private final LinearLayout mDetailLayout;
    private long mDirtyFlags = -1;

    public ApplyPaymentBinding(DataBindingComponent bindingComponent, View root) {
        // 8 covers slots 0 to 7, the highest index the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ApplyPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[6], (TextView)bindings[2],
                (TextView)bindings[4], (TextView)bindings[7], (View)bindings[5]);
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
            // Bit 2 lies inside mask 10, so a new order refreshes all four bound views on the next
            // pass.
            this.mDirtyFlags |= 2;
        }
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
            // With a null order the three strings stay null, yet the formatting, the emptiness
            // test and the prefix below still run on those nulls.
            if (orderInfo != null) {
                actual_fee = orderInfo.getActual_fee();
                mch_name = orderInfo.getMch_name();
                detail = orderInfo.getDetail();
            }
            actual_fee = StringUtils.formatCentsString(actual_fee);
            detailBoolean = StringUtils.isNotEmpty(detail);
            if (flag != 0) {
                // These bits go only into the local copy; the field was already zeroed above, so
                // they have no effect after this pass.
                mDirtyFlags |= detailBoolean ? 32 : 16;
            }
            // The displayed amount is the rmb_unit string followed by the formatted fee, read from
            // mAmountText's resources so it follows the device's locale.
            actual_fee = mAmountText.getResources().getString(R.string.rmb_unit) + actual_fee;
            // When isNotEmpty(detail) is false, GONE removes the detail layout from the flow
            // instead of leaving a blank gap.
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
            // Bit 8 alone triggers every update, because the one update block checks mask 10.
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

    /**
     * Returns false for every id, so only setOrderInfo changes what this binding shows.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
