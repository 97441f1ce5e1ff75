/*
 * Wires a card layout to BaseCardBinding: a RelativeLayout root holding a RelativeLayout and an
 * ImageView, both located by id. The public constructor has mapBindings walk the view tree into a
 * three-slot array. The private constructor casts each slot, passes the two inner views to the
 * base class and attaches the binding to the root. No variables or observable fields are bound, so
 * a rebind pass only clears the dirty flag and writes nothing to any view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.chuangyu.R;

public class CardBinding extends BaseCardBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // widget resolves through the imported cn.telvobex.feparks.chuangyu.R; iv_card_bg is named
        // with cn.telvobex.feparks.R.
        sViewsWithIds.put(R.id.widget, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.iv_card_bg, 2);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces it with 1,
     * executeBindings clears it to 0, and hasPendingBindings tests it for non-zero.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public CardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the root, and slots 1 and 2 hold the views whose ids sViewsWithIds maps to
        // those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings read on the root before setRootTag attaches this
        // binding to it.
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
