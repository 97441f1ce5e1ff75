/*
 * Looks up the one RecyclerView of a sliding-row layout at construction and exposes it. The
 * binding carries no variables or observers, so its rebind hooks are empty and it never reports
 * pending bindings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of widget_x_slide_holder_layout (the sliding-row widget (its row list)) (part floorviews).
 */
public class FloorBaseBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.x_slide_floor_recycler, 1);
    }

    public final android.support.v7.widget.RecyclerView floorRecyclerView;

    public FloorBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 2 holds slot 0 and the recycler at slot 1; mapping another id would require
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FloorBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.floorRecyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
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
        // Schedules a pass that has nothing to apply, because executeBindings is empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
