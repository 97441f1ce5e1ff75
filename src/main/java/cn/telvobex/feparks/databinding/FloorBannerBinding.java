/*
 * Connects a floor banner layout with a RelativeLayout root to three id-tagged views. mapBindings
 * fills a four-slot array, and the private constructor hands slots 3, 2 and 1 to the superclass
 * and keeps slot 0 as the root. invalidateAll then schedules the first rebind. The class has no
 * variables, so rebinding only resets the dirty flag.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.chuangyu.R;
import cn.telvobex.feparks.function.perhomev4.floorview.FloorBannerView;

public class FloorBannerBinding extends FloorBannerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are indexes into the array built by mapBindings, so widget is read back as
     * bindings[1], floor_banner_view as bindings[2] and cell_view as bindings[3].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.widget, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.floor_banner_view, 2);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.cell_view, 3);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags = -1L;

    public FloorBannerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private FloorBannerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (RecyclerView) bindings[3]
                , (FloorBannerView) bindings[2]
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
        // Reading and zeroing the flag in one locked step keeps a concurrent invalidateAll from
        // being lost: it either happens before the zeroing or sets the flag again afterwards.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
