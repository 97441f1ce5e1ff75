/*
 * Binds the bind-phone form to the shared FormBaseBinding base. Five ids are mapped and passed in
 * the base constructor's order, and every other view argument is a literal null. It runs the same
 * dirty-flag cycle as the other expression-free bindings: invalidateAll sets the flag to 1 and
 * requests a rebind, and executeBindings sets it back to 0.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/**
 * Binds layout/act_binding_phone (the bind-phone form): no expressions, only the views found by id;
 * the form views that layout doesn't hold stay null.
 */
public class FormBaseBindingImpl extends FormBaseBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.amount_text, 1);
        viewIds.put(R.id.edit_text_number_input, 2);
        viewIds.put(R.id.partitioned_edittext, 3);
        viewIds.put(R.id.label_container, 4);
        viewIds.put(R.id.note_text, 5);
    }

    /**
     * All bits stay set until the constructor's invalidateAll stores 1.
     */
    private long dirtyFlags = -1;

    public FormBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private FormBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five mapped views must stay at their argument positions, or their fields will not
        // match. For example, note_text from slot 5 is the twelfth view argument, and amount_text
        // from slot 1 is the first.
        super(bindingComponent, root, 0
                , (TextView) bindings[1], null, null
                , (EditText) bindings[2], (EditText) bindings[3], null
                , (LinearLayout) bindings[4], null, null, null, null
                , (TextView) bindings[5], null, null, null, null, null, null);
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
