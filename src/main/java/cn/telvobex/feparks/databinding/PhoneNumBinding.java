/*
 * Binds six views of a phone and code entry layout by id and tracks a single dirty flag that
 * invalidateAll raises and executeBindings clears; there are no variables or observable fields to
 * bind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of register_phonenum_activity (legacy registration 1: phone and SMS code) (part features1).
 */
public class PhoneNumBinding extends ViewDataBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. Slot 0 is the
     * root, so the ids take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true so hasPendingBindings reports work before the first executeBindings. It is read
     * and written without a lock.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.phonenum_close, 1);
        sViewsWithIds.put(R.id.phonenum_phone_edit, 2);
        sViewsWithIds.put(R.id.phonenum_code_edit, 3);
        sViewsWithIds.put(R.id.phonenum_verify_code_button, 4);
        sViewsWithIds.put(R.id.phonenum_license_text, 5);
        sViewsWithIds.put(R.id.phonenum_next_button, 6);
    }

    public final android.widget.TextView closeButton;
    public final android.widget.EditText phoneEdit;
    public final android.widget.EditText codeEdit;
    public final android.widget.Button verifyCodeButton;
    public final android.widget.TextView licenseText;
    public final android.widget.Button nextButton;

    public PhoneNumBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus the six mapped ids. A view whose id is missing from the
        // layout leaves its slot null, and the matching field null too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PhoneNumBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observables are registered, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0);
        this.closeButton = (android.widget.TextView) bindings[1];
        this.phoneEdit = (android.widget.EditText) bindings[2];
        this.codeEdit = (android.widget.EditText) bindings[3];
        this.verifyCodeButton = (android.widget.Button) bindings[4];
        this.licenseText = (android.widget.TextView) bindings[5];
        this.nextButton = (android.widget.Button) bindings[6];
        // Tags the root with this binding so the binding can later be looked up from the view.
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

    /**
     * Only clears the flag. No view is written, since this binding holds no variables.
     */
    @Override
    protected void executeBindings() {
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        // Marks the binding dirty first, so a rebind triggered by requestRebind sees pending work.
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
