/*
 * Looks up the toolbar, pull-to-refresh RecyclerView and loading mask of the recycler layout by id
 * and exposes them as fields. There are no layout variables or expressions: setVariable rejects
 * every id, executeBindings and invalidateAll do nothing, and hasPendingBindings always reports
 * false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

/**
 * Binding of the recycler list screens: toolbar, pull-to-refresh recycler and mask.
 */
public class BaseRecyclerViewBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.loading_mask_view, 3);
    }

    public final Toolbar toolbar;
    public final SwipeRefreshRecyclerView recyclerView;
    public final LoadingMaskView loadingMaskView;

    public BaseRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots hold index 0 plus the three ids in sViewsWithIds, which map to 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BaseRecyclerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        // The recycler_view id must resolve to a SwipeRefreshRecyclerView, so the cast throws
        // ClassCastException if the layout declares another view type under that id.
        this.recyclerView = (SwipeRefreshRecyclerView) bindings[2];
        this.loadingMaskView = (LoadingMaskView) bindings[3];
        ((View) bindings[0]).setTag(null);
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
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
