/*
 * Finds the forgotten-password form's fourteen id-bearing views in one pass over the inflated tree
 * and passes them, cast, to the base constructor. The layout has no expressions, so the rebind
 * cycle only tracks a dirty flag. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/** Binds layout/login_retrieve_account_fragment: no expressions, only the views found by id. */
public class ForgetPasswordBindingImpl extends ForgetPasswordBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * use slots 1 to 14; for example, tv_submit lands in bindings[14] and becomes the last
     * constructor argument.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.et_phone, 1);
        viewIds.put(R.id.clean_user_name, 2);
        viewIds.put(R.id.et_code, 3);
        viewIds.put(R.id.clean_code, 4);
        viewIds.put(R.id.tv_time, 5);
        viewIds.put(R.id.tv_switch, 6);
        viewIds.put(R.id.enterprise_layout, 7);
        viewIds.put(R.id.et_enterpise, 8);
        viewIds.put(R.id.clean_enterpise, 9);
        viewIds.put(R.id.enterprise_line, 10);
        viewIds.put(R.id.et_password, 11);
        viewIds.put(R.id.img_clean_password, 12);
        viewIds.put(R.id.img_password_toggle, 13);
        viewIds.put(R.id.tv_submit, 14);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll sets it to 1. It is read and written only inside synchronized (this), because
     * invalidation and execution may run on different threads.
     */
    private long dirtyFlags = -1;

    public ForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 15 slots: the root plus the fourteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIds));
    }

    private ForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (ImageView) bindings[2]
                , (EditText) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[7]
                , (EditText) bindings[8]
                , (ImageView) bindings[9]
                , (View) bindings[10]
                , (EditText) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (TextView) bindings[14]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the form dirty straight away, so the first rebind pass runs and clears the flag.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
