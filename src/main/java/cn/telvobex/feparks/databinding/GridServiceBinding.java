/*
 * Wires a service grid layout with a LinearLayout root to seven id-tagged views, including a grid,
 * a SeekBar and a RecyclerView. mapBindings builds an eight-slot array, and the private
 * constructor casts slots 1 to 7 into the superclass, keeps slot 0 as the root and calls
 * invalidateAll. Rebinding has no variables to apply, so it just resets the dirty flag.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import cn.telvobex.feparks.chuangyu.R;
import cn.telvobex.support.view.recyclerview.GridLayoutRecycleView;

public class GridServiceBinding extends GridServiceBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's number is its index in bindings[]. For example, slide_indicator_point is slot 3,
     * read back as a SeekBar, and featuredTopics is slot 7, read back as a FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.widget, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.cell_view, 2);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.slide_indicator_point, 3);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.service, 4);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.iv_service, 5);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.service_recycleview, 6);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.featuredTopics, 7);
    }

    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public GridServiceBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root plus ids 1 to 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private GridServiceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (GridLayoutRecycleView) bindings[2]
                , (FrameLayout) bindings[7]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[6]
                , (SeekBar) bindings[3]
                , (RelativeLayout) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 outright rather than ORing is enough because this binding has a single
            // dirty bit.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing under the lock is what makes hasPendingBindings return false once this pass
            // has run.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
