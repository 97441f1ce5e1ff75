/*
 * Builds VerifiCodeBinding from an inflated root. mapBindings fills a five-slot array using the id
 * table, and the private constructor casts slots 1 to 4 into the base class's view fields. The
 * constructor then clears the root tag, attaches itself to the root and marks everything dirty.
 * With no variables, the dirty mask is the only state.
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

/** Binds layout/login_verifi_code_phone_fragment: no expressions, only the views found by id. */
public class VerifiCodeBindingImpl extends VerifiCodeBinding {
    /**
     * Index per view id; it must match the slot order cast in the private constructor and the base
     * constructor's parameter order.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.et_phone, 1);
        viewIds.put(R.id.clean_user_name, 2);
        viewIds.put(R.id.tv_submit, 3);
        viewIds.put(R.id.tv_switch, 4);
    }

    /**
     * -1 marks all bits pending until invalidateAll in the constructor narrows it to 1 and
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public VerifiCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private VerifiCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
