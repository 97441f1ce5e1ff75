/*
 * Gives a navigation entry's icon and title to the holder as typed fields, found once when the
 * binding is built. With no variables or expressions, the binding only carries the views, and the
 * caller sets all content.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of widget_navigation_item_holder_layout (an entry of the navigation widget (icon and title)) (part floorviews).
 */
public class WidgetNavigationItemHolderLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The icon takes slot 1 and the title slot 2, matching the constructor's casts.
        sViewsWithIds.put(R.id.navigation_item_icon, 1);
        sViewsWithIds.put(R.id.navigation_item_title, 2);
    }

    public final android.widget.ImageView icon;
    public final android.widget.TextView title;

    public WidgetNavigationItemHolderLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses three slots: the root and the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WidgetNavigationItemHolderLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (android.widget.ImageView) bindings[1];
        this.title = (android.widget.TextView) bindings[2];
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
        // Requests a pass that, with nothing to bind, changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
