/*
 * Binds a refreshing RecyclerView and a loading mask through mapBindings and an id table, with no
 * variables and no pending-work state. The binding methods are empty or return false, so nothing
 * is ever scheduled or reported as pending.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRVVPRecyclerView;

/**
 * Binding of the recycler list fragments inside a view pager: refresh recycler and mask.
 */
public class RvvpFragmentBinding extends ViewDataBinding {

    /**
     * Slot 1 holds the recycler and slot 2 the mask; slot 0 is not in this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.loading_mask_view, 2);
    }

    public final SwipeRefreshRVVPRecyclerView recyclerView;
    public final LoadingMaskView loadingMaskView;

    public RvvpFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 3 is the highest slot, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RvvpFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding observes 0 fields and has no variables to watch.
        super(bindingComponent, root, 0);
        this.recyclerView = (SwipeRefreshRVVPRecyclerView) bindings[1];
        this.loadingMaskView = (LoadingMaskView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Registers this binding on root after the root's own tag has been cleared in slot 0,
        // which must hold a View or the cast just above throws.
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

    /**
     * With no flag and no requestRebind call, invalidation here schedules no pass.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because this binding keeps no state that could become pending.
        return false;
    }
}
