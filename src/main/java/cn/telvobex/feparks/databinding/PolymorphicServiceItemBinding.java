/*
 * Looks up one name TextView of a service item layout by id and holds it as a final field, with no
 * variables; the only binding hook that does anything is invalidateAll, which requests a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of widget_polymorphic_service_item (a service name of the polymorphic card) (part floorviews).
 */
public class PolymorphicServiceItemBinding extends ViewDataBinding {

    /**
     * Single entry: the name view goes to slot 1, and the root keeps slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.service_item_name, 1);
    }

    public final android.widget.TextView name;

    public PolymorphicServiceItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root plus the name view. If the id is absent, name is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PolymorphicServiceItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the view with that id is not a TextView.
        this.name = (android.widget.TextView) bindings[1];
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
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind. With an empty executeBindings, it changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
