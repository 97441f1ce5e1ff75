/*
 * Binds the two views of a list screen by looking each one up by id under root, with no bound
 * variables. A boolean flag tracks whether a binding pass is pending: invalidateAll sets it and
 * requests a pass, and executeBindings clears it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of res_v5_list, the bookable resources list: the refreshing list and its loading mask.
 */
public class ResourceListBinding extends ViewDataBinding {
    public final cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView recyclerView;
    public final cn.telvobex.support.view.LoadingMaskView loadingMaskView;
    /**
     * Starts true, so the binding reports pending work until its first pass.
     */
    private boolean dirty = true;

    public ResourceListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the id is absent, so a missing view leaves its field null
        // instead of failing here; a view of another type throws ClassCastException.
        this.recyclerView = (cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView) root.findViewById(R.id.recycler_view);
        this.loadingMaskView = (cn.telvobex.support.view.LoadingMaskView) root.findViewById(R.id.loading_mask_view);
        // Ties this binding to root so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        dirty = false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Set before requestRebind so hasPendingBindings reports true until the scheduled pass
        // clears it.
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
