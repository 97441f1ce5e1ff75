/*
 * Maps the pay-password reset screen's five views into final fields in its constructor: card
 * number text, phone text, code entry, get-code button and grid password view. It has no variables
 * or observed fields, so the rebind methods do no work. executeBindings is empty and
 * hasPendingBindings always returns false, while invalidateAll still asks the library for a
 * rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of pay_forget_password_activity (part features2): the views its screen reads.
 */
public class ForgetPayPwdBinding extends ViewDataBinding {

    /**
     * Slot numbers in the mapped array. Slot 0 is the root, so the five ids take slots 1 to 5 and
     * mapBindings is given 6 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_no_text, 1);
        sViewsWithIds.put(R.id.phone_text, 2);
        sViewsWithIds.put(R.id.verify_code_edit, 3);
        sViewsWithIds.put(R.id.get_code_button, 4);
        sViewsWithIds.put(R.id.pay_password_view, 5);
    }

    public final android.widget.TextView cardNoText;
    public final android.widget.TextView phoneText;
    public final android.widget.EditText verifyCodeEdit;
    public final android.widget.Button getCodeButton;
    public final cn.telvobex.support.view.password.GridPasswordView payPasswordView;

    public ForgetPayPwdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ForgetPayPwdBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        this.cardNoText = (android.widget.TextView) bindings[1];
        this.phoneText = (android.widget.TextView) bindings[2];
        this.verifyCodeEdit = (android.widget.EditText) bindings[3];
        this.getCodeButton = (android.widget.Button) bindings[4];
        this.payPasswordView = (cn.telvobex.support.view.password.GridPasswordView) bindings[5];
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
    }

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
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
