/*
 * Shows one payment limit string in two texts of a payment setting screen: an amount line and a
 * tip sentence. setPayLimit sets bit 0x1 and invalidateAll sets 0x2, and executeBindings rebuilds
 * both strings whenever either bit is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.UISwitchButton;

public class PaySettingBinding extends AvoidPasswordSettingBinding {

    /**
     * Slots 3 to 5 are found by id; slots 1 and 2 are the two text views written here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.switch_btn, 4);
        sViewsWithIds.put(R.id.ll_avoid_password, 5);
    }

    // views
    private final RelativeLayout rootLayout;


    public PaySettingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private PaySettingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            , (UISwitchButton) bindings[4]
            , (View) bindings[3]
            , (TextView) bindings[1]
        );
        this.tipText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Bits: 0x1 payLimit, 0x2 full refresh; starts at -1 so hasPendingBindings is true before the
     * first pass.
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
        final String payLimit = this.payLimit;

        String amountStr = null;
        String tipStr = null;
        if ((dirtyFlags & 0x3) != 0) {
            // A payLimit of 200 gives 200元/笔 and 使用手机支付≤200元/笔时，无需输入支付密码; a null payLimit puts the
            // text null in both.
            amountStr = payLimit + "元/笔";
            tipStr = "使用手机支付≤" + payLimit + "元/笔时，无需输入支付密码";
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.tipText, tipStr);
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
    public void setPayLimit(String payLimit) {
        // There is no check on the value: any string, including an empty one, is inserted as is
        // into both texts.
        this.payLimit = payLimit;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Returns false for any id, so the limit reaches the views only through setPayLimit.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
