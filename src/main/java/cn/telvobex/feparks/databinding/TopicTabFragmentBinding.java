/*
 * Holds the three views the tab fragment reads, a swipe-refresh list, a loading mask and a tab
 * layout, taken from the slot array that mapBindings fills by id. Nothing is bound into them, and
 * the overrides report no variables and no pending work.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.support.design.widget.TabLayout;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_tab_main_fragment (part features3): the views that its code uses.
 */
public class TopicTabFragmentBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are slots 1 to 3; slot 0, the root, makes the array size 4 below.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.loading_mask, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
    }

    public final SwipeRefreshRecyclerView recyclerView;
    public final LoadingMaskView loadingMask;
    public final TabLayout tabLayout;

    public TopicTabFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TopicTabFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Casts to these exact view classes, so the layout must declare them at these ids or
        // creating the binding throws.
        this.recyclerView = (SwipeRefreshRecyclerView) bindings[1];
        this.loadingMask = (LoadingMaskView) bindings[2];
        this.tabLayout = (TabLayout) bindings[3];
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
