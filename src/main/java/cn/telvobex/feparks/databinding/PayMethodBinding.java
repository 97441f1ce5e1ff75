/*
 * Binds a layout made of a panel, a total fee text, three layout-and-icon pairs, a divider and a
 * buy button to the view fields of FooterButtonBinding, with no binding variables. The root
 * RelativeLayout, slot 0, goes to the base class instead of to a field of this class. Like the
 * other variable-free bindings, it locates views once and then only keeps the dirty-flag
 * bookkeeping.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

public class PayMethodBinding extends FooterButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 10 and slot 0 is the root, so mapBindings is asked for 11 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.panel, 1);
        sViewsWithIds.put(R.id.total_fee_tv, 2);
        sViewsWithIds.put(R.id.yft_layout, 3);
        sViewsWithIds.put(R.id.yft_icon, 4);
        sViewsWithIds.put(R.id.zhifubao_layout, 5);
        sViewsWithIds.put(R.id.zhifubao_icon, 6);
        sViewsWithIds.put(R.id.wechat_divider, 7);
        sViewsWithIds.put(R.id.wechat_layout, 8);
        sViewsWithIds.put(R.id.we_chat_icon, 9);
        sViewsWithIds.put(R.id.buy_btn, 10);
    }

    private long dirtyFlags = -1L;

    public PayMethodBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PayMethodBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[10]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
        );
        // Clears contentLayout's layout tag after mapping; setRootTag then links this binding to
        // the root view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is this class's full-invalidate bit; the constructor's call replaces the initial
            // -1 with it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot is taken and the field zeroed under one lock; with no variables there
            // is nothing further to bind.
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
