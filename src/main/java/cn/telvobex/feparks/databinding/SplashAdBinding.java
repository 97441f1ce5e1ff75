/*
 * Wires a splash layout to SplashBaseBinding: a RelativeLayout root with an ImageView, a
 * FrameLayout and a TextView found by id. mapBindings fills a four-slot array, and the private
 * constructor casts slots 1 to 3 for the base class and slot 0 as the root. No variables or
 * observable fields are bound, so the dirty flag is only set by invalidateAll and cleared by
 * executeBindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class SplashAdBinding extends SplashBaseBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_img, 1);
        sViewsWithIds.put(R.id.fullscreen_ad_container, 2);
        sViewsWithIds.put(R.id.tv_jump, 3);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public SplashAdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 for the root and 1 to 3 for ad_img, fullscreen_ad_container and tv_jump.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SplashAdBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume the layout's view types under those ids. A mismatch throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (ImageView) bindings[1]
                , (FrameLayout) bindings[2]
                , (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's marker tag before setRootTag attaches the binding.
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
        // There is nothing to write, so the pass only resets the flag that hasPendingBindings
        // checks.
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
