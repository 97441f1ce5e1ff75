/*
 * Collects nine id-mapped views under a RelativeLayout root and hands them to BaseCreditBinding:
 * three TextViews, three LinearLayouts, an ImageView, a plain View and the RelativeLayout mapped
 * to widget. The public constructor fills a ten-slot array through mapBindings, and the private
 * constructor casts each slot in the base constructor's parameter order. No values are bound.
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test the dirty flag
 * under the instance lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.chuangyu.R;

public class CreditBinding extends BaseCreditBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only widget comes from the imported cn.telvobex.feparks.chuangyu.R; the other eight ids
        // come from cn.telvobex.feparks.R.
        sViewsWithIds.put(R.id.widget, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.ll_order, 2);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.more_icon, 3);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.line, 4);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.ll_integral, 5);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.tv_integral, 6);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.ll_consume, 7);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.tv_consume, 8);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.creditdetails, 9);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public CreditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 for the root and 1 to 9 for the ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CreditBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order (9, 4, 7, 5, 2,
        // 3, 8, 6, 1). Adding a view means changing both sViewsWithIds and this list. A slot
        // holding an unexpected view type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (View) bindings[4]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's marker tag before setRootTag attaches this binding.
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
        // requestRebind schedules executeBindings, which here only clears the flag set just above.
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
