/*
 * Looks up the three views of a mine header entry once, when constructed, and exposes them as
 * fields; it declares no variables, so executeBindings is empty and callers fill the views
 * directly.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of widget_mine_header_item_holder_layout (an entry of the mine header (icon and name in a tappable container)) (part floorviews).
 */
public class MineHeaderItemBinding extends ViewDataBinding {

    /**
     * Maps each view id to its index in the array mapBindings fills; indices 1 to 3 here match the
     * casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mine_header_item_container, 1);
        sViewsWithIds.put(R.id.mine_header_item_icon, 2);
        sViewsWithIds.put(R.id.mine_header_item_name, 3);
    }

    public final android.widget.LinearLayout container;
    public final android.widget.ImageView icon;
    public final android.widget.TextView tvNameMineHeaderItem;

    public MineHeaderItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for an array of 4, one more than the largest index in sViewsWithIds, so bindings[3]
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MineHeaderItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.icon = (android.widget.ImageView) bindings[2];
        this.tvNameMineHeaderItem = (android.widget.TextView) bindings[3];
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since executeBindings writes nothing.
        return false;
    }
}
