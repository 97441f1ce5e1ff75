/*
 * Exposes the list view of the relationship screen as its one field, found by id through the map
 * below; nothing is bound into it. A dirty flag starts true and executeBindings clears it.
 * invalidateAll sets it again and asks for a rebind, and hasPendingBindings reports it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of relationship_fragment (followers or followed users list) (part features1).
 */
public class RelationshipFragmentBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * True from construction, so a binding reads as pending until the first executeBindings, even
     * though the constructor never calls invalidateAll.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.relationship_list_view, 1);
    }

    public final android.widget.ListView listView;

    public RelationshipFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 2 is slot 0 plus the list slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RelationshipFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.listView = (android.widget.ListView) bindings[1];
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
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
