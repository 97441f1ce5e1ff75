/*
 * Links a layout with a RelativeLayout root to its widget container and FloorBannerView.
 * mapBindings collects three slots, and the private constructor passes slots 2 and 1 to the
 * superclass, stores slot 0 as the root and calls invalidateAll. invalidateAll marks the binding
 * dirty and requests a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.chuangyu.R;
import cn.telvobex.feparks.function.perhomev4.floorview.FloorBannerView;

public class FloorBannerSimpleBinding extends FloorBannerSimpleBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.widget, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.floor_banner_view, 2);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags = -1L;

    public FloorBannerSimpleBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0 plus the two ids registered above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FloorBannerSimpleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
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
        // Reports true from construction until executeBindings zeroes the flag, and again after
        // each invalidateAll. It takes the same lock used for that zeroing.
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * The layout declares no variables, so every variableId is refused and nothing is stored.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
