/*
 * Looks up the toolbar, pull-to-refresh list and loading mask of the list layout by id and exposes
 * them as fields. The public constructor maps the view tree into a four-slot array. The private
 * constructor casts slots 1 to 3 to those fields, clears slot 0's tag and tags the root with this
 * binding. setActivity is the one piece of wiring: it connects the screen's refresh listener to
 * the list.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BaseListActivity;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshListView;

/**
 * Binding of the list screen (BaseListActivity): toolbar, pull-to-refresh list and mask.
 */
public class BaseListBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe_refresh_list_view, 2);
        sViewsWithIds.put(R.id.loading_mask_view, 3);
    }

    public final Toolbar toolbar;
    public final SwipeRefreshListView swipeRefreshListView;
    public final LoadingMaskView loadingMaskView;

    public BaseListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BaseListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.swipeRefreshListView = (SwipeRefreshListView) bindings[2];
        this.loadingMaskView = (LoadingMaskView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /**
     * Hands the screen's refresh listener to the list.
     */
    public void setActivity(BaseListActivity activity) {
        // A null activity clears the listener instead of throwing. Otherwise the activity's
        // refreshListener field is read only at call time, so a listener assigned to that field
        // later is not picked up unless this method is called again.
        swipeRefreshListView.setOnRefreshListener(activity == null ? null : activity.refreshListener);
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
