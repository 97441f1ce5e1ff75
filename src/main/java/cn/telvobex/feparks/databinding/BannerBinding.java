/*
 * Wires a banner layout with a FrameLayout root to its views. The public constructor has
 * mapBindings walk the inflated tree into a seven-slot array. The private constructor casts slots
 * 1 to 6 to their view types, passes them to the superclass, records the root, clears its tag and
 * calls invalidateAll. No variables or observed fields exist, so a rebind only clears the dirty
 * flag that invalidateAll raised.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.banner.XBanner;
import cn.telvobex.support.view.recyclerview.GridLayoutRecycleView;

public class BannerBinding extends BannerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. Each number must equal the bindings[] index cast in
     * the private constructor; for example, cell_view lands in slot 4 and is cast to
     * GridLayoutRecycleView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(cn.telvobex.feparks.chuangyu.R.id.widget, 2);
        sViewsWithIds.put(R.id.sub_title, 3);
        sViewsWithIds.put(R.id.cell_view, 4);
        sViewsWithIds.put(R.id.banner_title, 5);
        sViewsWithIds.put(R.id.banner_card_layout, 6);
    }

    private final FrameLayout mRoot;
    /**
     * Starts with every bit set, so the binding counts as pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public BannerBinding(DataBindingComponent bindingComponent, View view) {
        // Six ids in slots 1 to 6 plus the root give 7 slots.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A view of another type at any of these ids makes its cast throw ClassCastException.
        super(bindingComponent, view, 0
                , (XBanner) bindings[1]
                , (GridLayoutRecycleView) bindings[4]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[5]
                , (View) bindings[6]
        );
        this.mRoot = (FrameLayout) bindings[0];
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
