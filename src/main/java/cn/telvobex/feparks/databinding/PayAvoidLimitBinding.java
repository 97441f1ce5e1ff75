/*
 * Finds the limit option group and confirm button by id and keeps a dirty flag that the data
 * binding framework reads to know whether a rebind is due. The flag starts as -1, the
 * constructor's invalidateAll sets it to 1 and schedules a rebind, and executeBindings clears it
 * to 0 without touching any view, since there are no variables. Every access to the flag locks the
 * binding, so a write on one thread is seen by a read on another.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binds pay_avoid_limit, the password-free amount choice of a new pay card: the limit options and the confirm button. No variables.
 */
public class PayAvoidLimitBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.limit_group, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
    }

    public final RadioGroup limitGroup;
    public final TextView confirmButton;
    private long dirtyFlags = -1L;

    public PayAvoidLimitBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 holds slot 0 and the two mapped slots 1 and 2; no included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PayAvoidLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.limitGroup = (RadioGroup) bindings[1];
        this.confirmButton = (TextView) bindings[2];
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
            // Nonzero means pending: true right after construction, false once executeBindings has
            // run.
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
