/*
 * Looks up the single icon view of an enterprise navigation entry when built and exposes it; with
 * no variables, the binding never writes to the view and reports no pending work.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of widget_navigation_enterprise_item_holder_layout (an entry of the enterprise navigation widget (icon)) (part floorviews).
 */
public class NavigationEnterpriseItemHolderLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.navigation_enterprise_item_icon, 1);
    }

    public final android.widget.ImageView icon;

    public NavigationEnterpriseItemHolderLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 2, so index 1, the icon's slot in sViewsWithIds, is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NavigationEnterpriseItemHolderLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Null if the layout has no view with navigation_enterprise_item_icon, since mapBindings
        // leaves unmatched slots empty.
        this.icon = (android.widget.ImageView) bindings[1];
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
        // Schedules a pass; since executeBindings is empty, it changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
