/*
 * Finds the fragment container with mapBindings and exposes it. With no state, variables or
 * observable fields, executeBindings does nothing and hasPendingBindings always returns false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import cn.telvobex.feparks.R;

/**
 * Binding of complaint_form_main (part service): the container that the publish and list screens
 * put their fragment in.
 */
public class ComplaintFormMainBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
    }

    public final FrameLayout container;

    public ComplaintFormMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 2: slot 0, which this class does not read, plus slot 1, which sViewsWithIds gives
        // to the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ComplaintFormMainBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[1];
        // Stores this binding as the root's tag, so it can be fetched back from the root view.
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
        // Still schedules a rebind, but the pass has nothing to apply because executeBindings is
        // empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
