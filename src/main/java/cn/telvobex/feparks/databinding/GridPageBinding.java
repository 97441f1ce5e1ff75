/*
 * Wires a paged grid layout to AppMarketBinding: a LinearLayout root with a RelativeLayout, a
 * LinearLayout, a PageRecyclerView, a PageIndicator and a SeekBar found by id. mapBindings fills a
 * six-slot array, and the private constructor casts each slot and passes the views to the base
 * class. No variables are bound. The dirty flag is only set by invalidateAll and cleared by
 * executeBindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import cn.telvobex.feparks.chuangyu.R;
import cn.telvobex.support.view.gridrecyclerview.PageIndicator;
import cn.telvobex.support.view.gridrecyclerview.PageRecyclerView;

public class GridPageBinding extends AppMarketBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // widget resolves through the imported cn.telvobex.feparks.chuangyu.R while the rest name
        // cn.telvobex.feparks.R; both sets of ids share this one map.
        sViewsWithIds.put(R.id.widget, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.ll_gridview, 2);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.cusom_swipe_view, 3);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.indicator, 4);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.slide_indicator, 5);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public GridPageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: root at 0 and the five mapped ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GridPageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order (3, 4, 2, 5, 1) follows the base constructor, not the slot numbers, so
        // each cast must match the view type the layout puts under that id.
        super(bindingComponent, root, 0
                , (PageRecyclerView) bindings[3]
                , (PageIndicator) bindings[4]
                , (LinearLayout) bindings[2]
                , (SeekBar) bindings[5]
                , (RelativeLayout) bindings[1]);
        // Unlike the other layouts here, the root is cast to LinearLayout, and a different root
        // type throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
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
            // Any non-zero value makes hasPendingBindings true until the scheduled executeBindings
            // clears it.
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
