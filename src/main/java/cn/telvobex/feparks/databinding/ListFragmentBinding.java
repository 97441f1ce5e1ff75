/*
 * Finds the pull-to-refresh list and the loading mask by id and lets a list fragment attach its
 * refresh listener through setFragment. The framework hooks are all empty, so invalidating
 * schedules nothing and no pass ever reports work.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BaseListFragment;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshListView;

/**
 * Binding of the list fragment (BaseListFragment): pull-to-refresh list and mask.
 */
public class ListFragmentBinding extends ViewDataBinding {

    /**
     * The list takes slot 1 and the mask takes slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.list_view, 1);
        sViewsWithIds.put(R.id.loading_mask_view, 2);
    }

    public final SwipeRefreshListView listView;
    public final LoadingMaskView loadingMaskView;

    public ListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.listView = (SwipeRefreshListView) bindings[1];
        this.loadingMaskView = (LoadingMaskView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /**
     * Hands the fragment's refresh listener to the list.
     */
    public void setFragment(BaseListFragment fragment) {
        // Applies at once rather than in a bind pass; a null fragment passes a null listener
        // instead of reading its field.
        listView.setOnRefreshListener(fragment == null ? null : fragment.refreshListener);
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
