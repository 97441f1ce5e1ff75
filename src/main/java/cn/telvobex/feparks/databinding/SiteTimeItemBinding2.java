/*
 * Exposes the container that holds one site's time slots, found by id at construction, and keeps a
 * flag that invalidateAll sets and executeBindings clears. No variables or observed fields are
 * bound.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of res_v5_site_time_item, one site's column of slots in a period of the venue grid.
 */
public class SiteTimeItemBinding2 extends ViewDataBinding {
    public final android.widget.LinearLayout timeContainer;
    private boolean dirty = true;

    public SiteTimeItemBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Callers add slot views to this container themselves; it is null if the layout lacks the
        // id.
        this.timeContainer = (android.widget.LinearLayout) root.findViewById(R.id.time_container);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view is written here.
        dirty = false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
