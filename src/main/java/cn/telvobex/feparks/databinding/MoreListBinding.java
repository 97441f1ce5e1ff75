/*
 * Wires a layout with a RelativeLayout root, a RelativeLayout, a RecyclerView and a MoreMoreLayout
 * to BaseMoreListBinding. mapBindings gathers the views into a four-slot array by id, and the
 * private constructor casts them and passes slots 3, 2 and 1 to the base class. No data is bound,
 * so executeBindings only resets the dirty flag that invalidateAll sets.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.chuangyu.R;
import cn.telvobex.support.view.MoreMoreLayout;

public class MoreListBinding extends BaseMoreListBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // widget resolves through the imported cn.telvobex.feparks.chuangyu.R; recyclerview and
        // more_more come from cn.telvobex.feparks.R.
        sViewsWithIds.put(R.id.widget, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.recyclerview, 2);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.more_more, 3);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public MoreListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, then widget, recyclerview and more_more at 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MoreListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the base constructor's, and a layout that puts another view type under
        // an id fails the cast with ClassCastException.
        super(bindingComponent, root, 0
                , (MoreMoreLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (RelativeLayout) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's marker tag ahead of setRootTag.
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
