/*
 * Looks up six views of the tab layout by id: the toolbar, its container, the tab container, the
 * TabLayout, the ViewPager and the loading mask. The public constructor collects them into a
 * seven-slot array through mapBindings. The private constructor casts slots 1 to 6 in the same
 * order as sViewsWithIds, clears slot 0's tag and tags the root. Nothing is bound after
 * construction.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;

/**
 * Binding of the tab screens (BaseTabActivity): toolbar, tabs, pager and mask.
 */
public class BaseTabBinding extends ViewDataBinding {

    /**
     * Each index here must match the slot the private constructor reads for that field. Changing
     * one without the other assigns the wrong view or makes the cast fail.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.tab_container, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.loading_mask_view, 6);
    }

    public final Toolbar toolbar;
    public final LinearLayout toolbarLayout;
    public final LinearLayout tabContainer;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final LoadingMaskView loadingMaskView;

    public BaseTabBinding(DataBindingComponent bindingComponent, View root) {
        // The size 7 is the highest mapped index, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BaseTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarLayout = (LinearLayout) bindings[2];
        this.tabContainer = (LinearLayout) bindings[3];
        this.tabLayout = (TabLayout) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        this.loadingMaskView = (LoadingMaskView) bindings[6];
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
