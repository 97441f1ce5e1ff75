/*
 * Finds the mall screen's address and order text views once at construction and exposes them; it
 * binds no data, and dirty only marks whether executeBindings has run since creation or
 * invalidateAll.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of my_shop_activity (mall entries: delivery address and orders) (part features1).
 */
public class MyShopBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true: a new binding reports pending until its first pass.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.shop_address, 1);
        sViewsWithIds.put(R.id.shop_order, 2);
    }

    public final android.widget.TextView shopAddress;
    public final android.widget.TextView shopOrder;

    public MyShopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: index 0 plus the indices 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MyShopBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.shopAddress = (android.widget.TextView) bindings[1];
        this.shopOrder = (android.widget.TextView) bindings[2];
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to write; clearing the flag is the whole pass.
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        // The flag is set before the request, so a query in between already reports pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
