/*
 * Gives the tab fragments typed access to their tab strip, pager and loading mask, gathered once
 * by mapBindings into a four-slot array. The binding has no variables and hasPendingBindings
 * always returns false, so every overridden hook is a no-op.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;

/**
 * Binding of the tab fragments (BaseTabFragment): tabs, pager and mask.
 */
public class TabFragmentBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.loading_mask_view, 3);
    }

    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final LoadingMaskView loadingMaskView;

    public TabFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 for the root, then 1 to 3 for the views keyed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TabFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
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
        // Always false, so executePendingBindings returns without calling executeBindings.
        return false;
    }
}
