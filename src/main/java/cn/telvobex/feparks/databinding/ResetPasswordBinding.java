/*
 * Binds a form of seven views (a close TextView, four EditTexts and two Buttons) by id lookup,
 * with no bound variables. mapBindings fills a slot array from the static id table, and the
 * private constructor casts each slot into its field. The dirty flag is the only state:
 * invalidateAll sets it and asks for a pass, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of register_reset_password_activity (legacy password reset by SMS) (part features1).
 */
public class ResetPasswordBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slots run 1 to 7, and
     * slot 0 is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true so a freshly built binding reports pending work until its first pass.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.reset_close, 1);
        sViewsWithIds.put(R.id.reset_phone_edit, 2);
        sViewsWithIds.put(R.id.reset_verify_code_edit, 3);
        sViewsWithIds.put(R.id.reset_get_verify_code_btn, 4);
        sViewsWithIds.put(R.id.reset_password_edit, 5);
        sViewsWithIds.put(R.id.reset_confirm_password_edit, 6);
        sViewsWithIds.put(R.id.reset_next_button, 7);
    }

    public final android.widget.TextView closeButton;
    public final android.widget.EditText phoneEdit;
    public final android.widget.EditText verifyCodeEdit;
    public final android.widget.Button getVerifyCodeBtn;
    public final android.widget.EditText passwordEdit;
    public final android.widget.EditText confirmPasswordEdit;
    public final android.widget.Button nextButton;

    public ResetPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and puts each view whose id is in sViewsWithIds at its mapped
        // slot. The size 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /**
     * A view absent from the layout leaves its slot null, so its field is null; a view of another
     * type makes the cast throw ClassCastException.
     */
    private ResetPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (android.widget.TextView) bindings[1];
        this.phoneEdit = (android.widget.EditText) bindings[2];
        this.verifyCodeEdit = (android.widget.EditText) bindings[3];
        this.getVerifyCodeBtn = (android.widget.Button) bindings[4];
        this.passwordEdit = (android.widget.EditText) bindings[5];
        this.confirmPasswordEdit = (android.widget.EditText) bindings[6];
        this.nextButton = (android.widget.Button) bindings[7];
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
    }

    /**
     * With no observable fields and no variables, field changes never cause a rebind, and
     * setVariable reports every variable id as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass writes no view; its only effect is to clear the pending flag.
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        // The flag is set before requestRebind, so hasPendingBindings already returns true while
        // the scheduled pass waits to run.
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
