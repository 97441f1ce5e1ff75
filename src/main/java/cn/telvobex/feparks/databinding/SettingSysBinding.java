/*
 * Binds the settings list screen, exposing its list view and logout button as public fields. No
 * variables are bound, so executeBindings only clears the dirty flag that invalidateAll sets and
 * hasPendingBindings reports.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of setting_sys (settings list) (part features1).
 */
public class SettingSysBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean dirty = true;

    static {
        // Slots 1 and 2 must match the casts in the private constructor.
        sViewsWithIds.put(R.id.setting_list, 1);
        sViewsWithIds.put(R.id.logout_btn, 2);
    }

    public final android.widget.ListView settingList;
    public final android.widget.Button logoutBtn;

    public SettingSysBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SettingSysBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.settingList = (android.widget.ListView) bindings[1];
        this.logoutBtn = (android.widget.Button) bindings[2];
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to write; clearing the flag ends the pending state.
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass whose only effect is clearing this flag.
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
