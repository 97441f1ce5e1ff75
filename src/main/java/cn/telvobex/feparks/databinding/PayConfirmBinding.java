/*
 * Exposes the amount and remark inputs and the confirm button of the collection-amount form, found
 * by id at construction, and tracks one dirty flag for the framework. No variable or observable
 * field exists, so setVariable rejects every id and executeBindings only resets the flag; screen
 * code reads and writes the inputs through the fields. The constructor clears the tag on slot 0,
 * tags the root with this binding, then calls invalidateAll, so a rebind is already scheduled when
 * construction ends.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binds pay_collect_amount, the amount and remark of a collection code. No variables.
 */
public class PayConfirmBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.collect_amount_input, 1);
        sViewsWithIds.put(R.id.collect_remark_input, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
    }

    public final EditText collectAmountInput;
    public final EditText collectRemarkInput;
    public final TextView confirmButton;
    /**
     * -1 marks the binding as pending even before the constructor's invalidateAll replaces it with
     * 1.
     */
    private long dirtyFlags = -1L;

    public PayConfirmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PayConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.collectAmountInput = (EditText) bindings[1];
        this.collectRemarkInput = (EditText) bindings[2];
        this.confirmButton = (TextView) bindings[3];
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
            // Zero makes hasPendingBindings return false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
