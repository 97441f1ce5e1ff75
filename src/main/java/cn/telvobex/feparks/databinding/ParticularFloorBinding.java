/*
 * Looks up the floor RecyclerView by id and exposes it, with no variables and nothing to bind. The
 * constructor maps views once and tags the root so the binding can be found from the view;
 * invalidateAll only asks for a rebind, and executeBindings has nothing to run.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of particular_floor_fragment (the floor page: its list of widgets) (part floorviews).
 */
public class ParticularFloorBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.floor_recycler, 1);
    }

    public final android.support.v7.widget.RecyclerView floorRecycler;

    public ParticularFloorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 2 leaves room for slot 0 and floor_recycler at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ParticularFloorBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.floorRecycler = (android.support.v7.widget.RecyclerView) bindings[1];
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
        // The requested rebind still runs the empty executeBindings, so it changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
