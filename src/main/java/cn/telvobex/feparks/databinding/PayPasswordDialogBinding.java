/*
 * Exposes the pay-password grid and close view of the password dialog, found by id in the
 * constructor, and keeps a dirty flag for the framework. The flag goes from -1 at field
 * initialization to 1 when the constructor calls invalidateAll, and to 0 once executeBindings
 * runs; hasPendingBindings reports pending whenever it is nonzero. No variables exist, so the
 * rebind that invalidateAll schedules changes no view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import cn.telvobex.support.view.password.GridPasswordView;

import cn.telvobex.feparks.R;

/**
 * Binds check_pay_password_fragment_dialog: the pay-password grid and its close button. No variables.
 */
public class PayPasswordDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pay_psw_view, 1);
        sViewsWithIds.put(R.id.close_view, 2);
    }

    public final GridPasswordView payPswView;
    public final TextView closeView;
    private long dirtyFlags = -1L;

    public PayPasswordDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 plus the two mapped slots, 1 for pay_psw_view and 2 for close_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PayPasswordDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.payPswView = (GridPasswordView) bindings[1];
        this.closeView = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks the binding so the flag written here and read in hasPendingBindings stay
        // consistent across threads.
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
            dirtyFlags = 0;
        }
    }
}
