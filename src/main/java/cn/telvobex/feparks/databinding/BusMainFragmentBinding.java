/*
 * Exposes the swipe-refresh recycler view and the loading mask of the bus main fragment, found
 * once through a three-slot mapBindings array and cast from slots one and two. There are no
 * variables or observed fields, so executeBindings is empty and hasPendingBindings is always
 * false. invalidateAll only asks the framework for a rebind that does no work.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of bus_main_fragment (part features2): the views its screen reads.
 */
public class BusMainFragmentBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.loading_mask_view, 2);
    }

    public final cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView recyclerView;
    public final cn.telvobex.support.view.LoadingMaskView loadingMaskView;

    public BusMainFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the root, so the two ids fill slots 1 and 2 and the count is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BusMainFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Casts to the support-library SwipeRefreshRecyclerView, so the layout must declare that
        // type under this id.
        this.recyclerView = (cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView) bindings[1];
        this.loadingMaskView = (cn.telvobex.support.view.LoadingMaskView) bindings[2];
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
