/*
 * Attaches a layout holding a RecyclerView inside a RelativeLayout root to its NewsBinding
 * superclass. mapBindings fills three slots, and the private constructor passes the RecyclerView
 * in slot 2 and the widget in slot 1. It keeps slot 0 as the root and calls invalidateAll. There
 * are no variables, so rebinding leaves the views untouched and clears the dirty flag.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.chuangyu.R;

public class RecyclerContainerBinding extends NewsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.widget, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.recyclerview, 2);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags = -1L;

    public RecyclerContainerBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots cover the root at 0 and the ids at 1 and 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerContainerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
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
            // Sets the lone dirty bit, after which requestRebind schedules executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, since 0 was passed as the field count.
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

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
