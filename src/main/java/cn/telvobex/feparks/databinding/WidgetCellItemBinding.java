/*
 * Exposes a widget cell's icon, marker and title views as typed fields for the holder that fills
 * them. It maps the inflated cell once in the constructor and afterwards does nothing itself,
 * because it has no variables or expressions.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of widget_cell_item_holder_layout (a cell of the cell widget (icon, marker, title)) (part floorviews).
 */
public class WidgetCellItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 must agree with the casts: icon and marker are image views, and the title
        // is a text view.
        sViewsWithIds.put(R.id.cell_item_icon, 1);
        sViewsWithIds.put(R.id.cell_item_marker, 2);
        sViewsWithIds.put(R.id.cell_item_title, 3);
    }

    public final android.widget.ImageView icon;
    public final android.widget.ImageView marker;
    public final android.widget.TextView title;

    public WidgetCellItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 4 slots: the root plus three ids. If the layout lacks one of these ids, its slot
        // stays null and so does that field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WidgetCellItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (android.widget.ImageView) bindings[1];
        this.marker = (android.widget.ImageView) bindings[2];
        this.title = (android.widget.TextView) bindings[3];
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
        // Schedules a binding pass. As executeBindings is empty, the pass leaves the views as the
        // holder set them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
