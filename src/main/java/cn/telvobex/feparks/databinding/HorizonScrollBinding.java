/*
 * Finds the floor's title, subtitle and scrolling list by id and exposes them as public fields; it
 * keeps no dirty state, so the framework never sees pending work and the bind pass does nothing.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/**
 * Binding of home_floor_horizon_scroll_view (a floor's title, subtitle and one scrolling row of
 * banner cells) (part floorviews). No variables: the floor view fills the views itself.
 */
public class HorizonScrollBinding extends ViewDataBinding {

    /**
     * Title, subtitle and list ids map to slots 1 to 3 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.horizon_floor_title, 1);
        sViewsWithIds.put(R.id.horizon_floor_title_desc, 2);
        sViewsWithIds.put(R.id.horizon_scroll_list, 3);
    }

    public final TextView floorTitle;
    public final TextView floorTitleDesc;
    public final RecyclerView scrollList;

    public HorizonScrollBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HorizonScrollBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.floorTitle = (TextView) bindings[1];
        this.floorTitleDesc = (TextView) bindings[2];
        this.scrollList = (RecyclerView) bindings[3];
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
        // Schedules a pass, but because hasPendingBindings returns false, executePendingBindings
        // finds nothing to run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no field or variable can change what the views show.
        return false;
    }
}
