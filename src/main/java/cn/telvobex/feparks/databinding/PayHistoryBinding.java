/*
 * Finds the five views of the collection code screen by id and keeps a synchronized dirty flag
 * that the data binding framework polls. Nothing is bound from data: setVariable refuses every
 * variable, onFieldChange reports no change, and executeBindings only zeroes the flag, so the
 * screen fills these views itself through the fields. Construction tags the root with this binding
 * and ends with invalidateAll, which marks the binding pending and schedules the rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binds pay_collection_code, the collection code screen: its code image, amount, remark and buttons. No variables.
 */
public class PayHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.collect_qr_image, 1);
        sViewsWithIds.put(R.id.collect_amount_text, 2);
        sViewsWithIds.put(R.id.collect_remark_text, 3);
        sViewsWithIds.put(R.id.set_amount_button, 4);
        sViewsWithIds.put(R.id.receipt_history_button, 5);
    }

    public final ImageView collectQrImage;
    public final TextView collectAmountText;
    public final TextView collectRemarkText;
    public final TextView setAmountButton;
    public final TextView receiptHistoryButton;
    private long dirtyFlags = -1L;

    public PayHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 and the five mapped views at 1 to 5, matching the indexes put into
        // sViewsWithIds above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PayHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.collectQrImage = (ImageView) bindings[1];
        this.collectAmountText = (TextView) bindings[2];
        this.collectRemarkText = (TextView) bindings[3];
        this.setAmountButton = (TextView) bindings[4];
        this.receiptHistoryButton = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Answers true from construction until executeBindings runs, and again after every
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
