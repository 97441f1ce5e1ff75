/*
 * Gives the cost chart screen typed access to its recycler view and loading mask, found once
 * through mapBindings into a three-slot array and cast from slots one and two. A dirty flag starts
 * set, executeBindings clears it, and invalidateAll sets it again before requesting a rebind. No
 * variables are bound, so that flag is the only state the binding tracks.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of bill_chart_activity (cost chart list) (part features1).
 */
public class BillChartBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.bill_chart_recycler_view, 1);
        sViewsWithIds.put(R.id.bill_chart_loading_mask_view, 2);
    }

    public final android.support.v7.widget.RecyclerView recyclerView;
    public final cn.telvobex.support.view.LoadingMaskView loadingMaskView;

    public BillChartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the recycler view at 1 and the mask at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BillChartBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        // Casts to the support-library LoadingMaskView, so the layout must declare that exact
        // class under this id.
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
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
