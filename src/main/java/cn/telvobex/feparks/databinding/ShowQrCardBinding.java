/*
 * Binds the legacy pay code page. The balance string is the only bound value, and all views are
 * exposed as public fields for the screen. A bit mask in dirtyFlags records pending work and is
 * read and written only under the binding's own lock. setBalance and invalidateAll set bit 0x1 and
 * schedule a rebind; executeBindings takes the mask and clears it in one locked step, then writes
 * the balance only if the bit was set. The constructor calls invalidateAll, so the first pass
 * always writes the balance, even when it is still null.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.ShowCodeView;

/**
 * Binds pay_show_qr_card, the legacy pay code page: the content (contentLayout) with the balance (variable balance, shown in balanceText), the two code views in their switcher, the service button and the loading mask.
 */
public class ShowQrCardBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.balance_text, 2);
        sViewsWithIds.put(R.id.code_switcher, 3);
        sViewsWithIds.put(R.id.primary_code_view, 4);
        sViewsWithIds.put(R.id.secondary_code_view, 5);
        sViewsWithIds.put(R.id.service_button, 6);
        sViewsWithIds.put(R.id.loading_mask_view, 7);
    }

    public final LinearLayout contentLayout;
    public final TextView balanceText;
    public final ViewSwitcher codeSwitcher;
    public final ShowCodeView primaryCodeView;
    public final ShowCodeView secondaryCodeView;
    public final TextView serviceButton;
    public final LoadingMaskView loadingMaskView;
    private String balance;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x1.
     */
    private long dirtyFlags = -1L;

    public ShowQrCardBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ShowQrCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (LinearLayout) bindings[1];
        this.balanceText = (TextView) bindings[2];
        this.codeSwitcher = (ViewSwitcher) bindings[3];
        this.primaryCodeView = (ShowCodeView) bindings[4];
        this.secondaryCodeView = (ShowCodeView) bindings[5];
        this.serviceButton = (TextView) bindings[6];
        this.loadingMaskView = (LoadingMaskView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass so balanceText is bound once even if setBalance is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1 is the only bit in use.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that setBalance and executeBindings use.
            return dirtyFlags != 0;
        }
    }

    public void setBalance(String balance) {
        // The value is stored before the bit is set, so the pass that sees the bit reads the new
        // balance.
        this.balance = balance;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is unhandled; setBalance is the only entry point.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Takes and clears the mask in one locked step. A setBalance call that arrives during the
        // pass sets the bit again and triggers another pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // For example, flags of 0x1 write the balance, while flags of 0 (nothing pending) skip the
        // write.
        if ((flags & 0x1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(balanceText, balance);
        }
    }
}
