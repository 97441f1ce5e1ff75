/*
 * Looks up the two rows of the pay card settings list by id and keeps a dirty flag that tells the
 * framework whether a rebind is still due. Each row is a plain TextView that the screen works on
 * through the fields, since the binding declares no variables. Construction ends with
 * invalidateAll, so hasPendingBindings is true until the framework runs executeBindings, which
 * only resets the flag to 0.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binds pay_setting_list, the pay card settings list: the password-free payment row and the forgotten pay password row. No variables.
 */
public class PaySettingListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avoid_password_row, 1);
        sViewsWithIds.put(R.id.forget_password_row, 2);
    }

    public final TextView avoidPasswordRow;
    public final TextView forgetPasswordRow;
    /**
     * Starts at -1, a nonzero value, so the binding counts as pending even before the constructor
     * runs invalidateAll.
     */
    private long dirtyFlags = -1L;

    public PaySettingListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PaySettingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.avoidPasswordRow = (TextView) bindings[1];
        this.forgetPasswordRow = (TextView) bindings[2];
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

    /**
     * Returning false tells the caller that no variable with this id exists on this layout, for
     * every id.
     */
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
