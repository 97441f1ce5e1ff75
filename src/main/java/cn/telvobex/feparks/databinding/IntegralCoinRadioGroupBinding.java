/*
 * Binds only the root of the coin row. A synchronized long of dirty flags starts with every bit
 * set, is set to 1 by invalidateAll and is cleared by the bind pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/** Binds layout/integral_coin_radio_group_layout: the row of seven sign-in coins, root only. */
public class IntegralCoinRadioGroupBinding extends ViewDataBinding {
    /**
     * -1 sets every bit, so pending work is reported even before the constructor's invalidateAll
     * sets it to 1.
     */
    private long dirtyFlags = -1;

    public IntegralCoinRadioGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot and no id table, so only the root at index 0 is collected.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locks on this, as invalidateAll and hasPendingBindings do, so the flag is read and
        // written under one lock whatever the thread.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
