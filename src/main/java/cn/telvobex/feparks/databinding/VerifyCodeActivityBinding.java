/*
 * Binds the verification screen's four views by id into a five-slot array and keeps a dirty mask.
 * The constructor casts slots 1 to 4, including the custom VerifiCodeInputLayout, clears the root
 * tag and attaches itself to the root. It then calls invalidateAll, so one binding pass with
 * nothing to update is scheduled right after creation. No variables or observable fields are
 * accepted.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import cn.telvobex.support.view.widget.VerifiCodeInputLayout;

import cn.telvobex.feparks.R;

/**
 * Binds act_verify_code: the phone number, the code cells, the get-code button and its countdown. No variables.
 */
public class VerifyCodeActivityBinding extends ViewDataBinding {

    /**
     * No included layouts; passing null tells mapBindings there are none to inflate.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phone_text, 1);
        sViewsWithIds.put(R.id.code_input, 2);
        sViewsWithIds.put(R.id.get_code_button, 3);
        sViewsWithIds.put(R.id.countdown_text, 4);
    }

    public final TextView phoneText;
    public final VerifiCodeInputLayout codeInput;
    public final TextView getCodeButton;
    public final TextView countdownText;
    /**
     * -1 means all bits are pending; invalidateAll sets it to 1, executeBindings resets it to 0,
     * and hasPendingBindings is true for any nonzero value.
     */
    private long dirtyFlags = -1L;

    public VerifyCodeActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VerifyCodeActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.phoneText = (TextView) bindings[1];
        // The cast throws ClassCastException if the view at code_input is of any other type.
        this.codeInput = (VerifiCodeInputLayout) bindings[2];
        this.getCodeButton = (TextView) bindings[3];
        this.countdownText = (TextView) bindings[4];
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
            dirtyFlags = 0;
        }
    }
}
