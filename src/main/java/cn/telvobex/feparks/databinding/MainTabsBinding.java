/*
 * Creates the tab screen binding: mapBindings gathers five slots, and the private constructor
 * hands all of them, root included, to MainTabsBaseBinding. The root is therefore reached through
 * rootLayout rather than a separate mRoot field. The constructor then clears the root's tag and
 * calls invalidateAll; with no variables, each rebind only resets the dirty flag.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.chuangyu.R;
import cn.telvobex.feparks.function.main.widget.MultiPointViewPager;

public class MainTabsBinding extends MainTabsBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers index bindings[]: tabs_layout is slot 2 and viewPager slot 4, matching the
     * casts to RelativeLayout and MultiPointViewPager below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.widget, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.tabs_layout, 2);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.tabs, 3);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.viewPager, 4);
    }

    private long mDirtyFlags = -1L;

    public MainTabsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private MainTabsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root, goes in as rootLayout; it must be a RelativeLayout or the cast throws.
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[0]
                , (TabLayout) bindings[3]
                , (RelativeLayout) bindings[2]
                , (MultiPointViewPager) bindings[4]
                , (RelativeLayout) bindings[1]
        );
        // rootLayout is already set by the superclass constructor at this point, so the root's tag
        // can be cleared through it.
        this.rootLayout.setTag(null);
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
