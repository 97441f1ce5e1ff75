/*
 * Wires a layout whose root is a RelativeLayout to a RecyclerView and a widget container.
 * mapBindings collects three slots, and the private constructor passes slot 2 and slot 1 to the
 * superclass, records slot 0 as mRoot, clears its tag and calls invalidateAll. Lacking variables,
 * the rebind applies nothing and only zeroes the dirty flag.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.chuangyu.R;

public class RecyclerViewBinding extends RecyclerViewBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * recycler_view maps to slot 2 and is read back as a RecyclerView; widget maps to slot 1 and
     * is read back as a RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.widget, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.recycler_view, 2);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags = -1L;

    public RecyclerViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (RecyclerView) bindings[2]
                , (RelativeLayout) bindings[1]
        );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll ran, or the initial all-ones value remains, and
            // executeBindings has not yet cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every variableId, since the layout defines no variables.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
