/*
 * Gives typed access to the code input's cell row and the edit text over it, located by id through
 * mapBindings into a three-slot array. The binding keeps no dirty state. executeBindings and
 * invalidateAll do nothing, hasPendingBindings always answers false, and invalidateAll schedules
 * no pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import cn.telvobex.feparks.R;

/**
 * Binding of the verification code input: the row of cells and the hidden input over it.
 */
public class VerifiCodeInputLayoutBinding extends ViewDataBinding {

    /**
     * Slots 1 and 2 are the indexes the private constructor casts; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.et_input, 2);
    }

    public final LinearLayout layout;
    public final EditText etInput;

    public VerifiCodeInputLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VerifiCodeInputLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layout = (LinearLayout) bindings[1];
        this.etInput = (EditText) bindings[2];
        ((View) bindings[0]).setTag(null);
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
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
