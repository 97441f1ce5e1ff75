/*
 * Wires a layout made of a RelativeLayout root, a RelativeLayout and a RecyclerView to
 * BaseCellViewBinding. The public constructor has mapBindings collect the views into a three-slot
 * array using the id-to-slot map. The private constructor casts the slots and passes slots 2 and 1
 * to the base class. setVariable accepts nothing and onFieldChange reports no change, so the dirty
 * flag is the only state a rebind touches.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.chuangyu.R;

public class CellViewBinding extends BaseCellViewBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // widget comes from the imported cn.telvobex.feparks.chuangyu.R and cell_view from
        // cn.telvobex.feparks.R.
        sViewsWithIds.put(R.id.widget, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.cell_view, 2);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public CellViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 3 covers slot 0 for the root plus the two id-mapped slots; a mapped index at or
        // above the size would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CellViewBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast throws ClassCastException if the layout places a different view type under the
        // mapped id.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (RelativeLayout) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. With nothing to write, a call only makes
        // hasPendingBindings return false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
