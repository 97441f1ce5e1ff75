/*
 * Finds the pay-password screen's three views by id and exposes them as fields; no data is bound,
 * so screen code drives them directly. The root is tagged with this binding after mapping so it
 * can be retrieved from the view later. invalidateAll asks for a rebind, though executeBindings
 * has nothing to run and hasPendingBindings never reports work.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of ensrue_password_layout (part features2): the views its screen reads.
 */
public class PayPasswordBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.password_view, 1);
        sViewsWithIds.put(R.id.password_eye_button, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
    }

    public final cn.telvobex.support.view.password.GridPasswordView passwordView;
    public final android.widget.ImageView passwordEyeButton;
    public final android.widget.Button confirmButton;

    public PayPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 4 fits slot 0 and mapped slots 1 to 3; confirm_button is slot 3 here, independent
        // of the slot it has in other bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PayPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.passwordView = (cn.telvobex.support.view.password.GridPasswordView) bindings[1];
        this.passwordEyeButton = (android.widget.ImageView) bindings[2];
        this.confirmButton = (android.widget.Button) bindings[3];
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
