/*
 * Maps the single function grid of the home floor view and runs the usual dirty-flag cycle, with
 * no expressions. The constructor invalidates, invalidateAll stores 0x1L and requests a rebind,
 * and executeBindings clears the flag under the same lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import cn.telvobex.feparks.R;

/**
 * Binds home_floor_function_grid_view: the home floor's grid of function modules. No variables.
 */
public class FunctionGridBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.function_grid, 1);
    }

    public final GridView functionGrid;
    /**
     * -1L marks every bit dirty until the constructor's invalidateAll stores 0x1L.
     * hasPendingBindings stays true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public FunctionGridBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root in slot 0 and function_grid in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FunctionGridBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.functionGrid = (GridView) bindings[1];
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
