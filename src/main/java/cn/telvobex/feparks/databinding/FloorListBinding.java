/*
 * Holds the floor-list layout's recycler view and container for its base class, without binding
 * any data to them. The constructor maps three views, clears the root's tag and invalidates.
 * executeBindings only resets mDirtyFlags, so invalidateAll and hasPendingBindings just track
 * whether that empty pass has run.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.chuangyu.R;

public class FloorListBinding extends FloorListBaseBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final RelativeLayout mRoot;
    private long mDirtyFlags = -1L;

    static {
        // The widget id comes from the imported chuangyu R class and the recycler id from
        // cn.telvobex.feparks.R; slot 0, the root, is found by tag.
        sViewsWithIds.put(R.id.widget, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.floor_recycler_view, 2);
    }


    public FloorListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FloorListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the recycler view from slot 2 before the container from slot 1.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (RelativeLayout) bindings[1]);

        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here, because no variable needs a bit of its own.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0;
            return pending;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting the flags is the whole pass; no view is written.
            this.mDirtyFlags = 0L;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
