/*
 * Gives the change-password screen typed access to its six views, found once through mapBindings
 * when the binding is built. No data is bound; the dirty flag only records whether executeBindings
 * has run since creation or the last invalidateAll.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of modify_password_activity (change password with the old one) (part features1).
 */
public class ModifyPasswordBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * True from construction until the first executeBindings, then again after each invalidateAll.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.modify_user_name_text, 1);
        sViewsWithIds.put(R.id.old_password_edit, 2);
        sViewsWithIds.put(R.id.old_password_toggle, 3);
        sViewsWithIds.put(R.id.new_password_edit, 4);
        sViewsWithIds.put(R.id.new_password_toggle, 5);
        sViewsWithIds.put(R.id.modify_submit_button, 6);
    }

    public final android.widget.TextView userNameText;
    public final android.widget.EditText oldPasswordEdit;
    public final android.widget.ImageView oldPasswordToggle;
    public final android.widget.EditText newPasswordEdit;
    public final android.widget.ImageView newPasswordToggle;
    public final android.widget.Button submitButton;

    public ModifyPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is one more than the highest index, 6, that sViewsWithIds assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ModifyPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.userNameText = (android.widget.TextView) bindings[1];
        this.oldPasswordEdit = (android.widget.EditText) bindings[2];
        this.oldPasswordToggle = (android.widget.ImageView) bindings[3];
        this.newPasswordEdit = (android.widget.EditText) bindings[4];
        this.newPasswordToggle = (android.widget.ImageView) bindings[5];
        // The casts follow the indices in sViewsWithIds; a view of another type under one of these
        // ids would throw ClassCastException here.
        this.submitButton = (android.widget.Button) bindings[6];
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
        // Nothing is written to the views, so a rebind only clears the pending flag.
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        // Marks work pending before scheduling, so hasPendingBindings reports true until the
        // scheduled pass runs.
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
