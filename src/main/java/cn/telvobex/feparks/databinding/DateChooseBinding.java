/*
 * Finds its two views by id when it is built and keeps one dirty flag. The flag starts set,
 * invalidateAll sets it again, and executeBindings clears it without binding anything else.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of res_v5_daychoose_activity, the date-range calendar: the weekday header and the list of months.
 */
public class DateChooseBinding extends ViewDataBinding {
    public final android.widget.LinearLayout weekBar;
    public final android.support.v7.widget.RecyclerView rvCalendar;
    private boolean dirty = true;

    public DateChooseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById yields null when the inflated root lacks the id, and the cast passes null
        // through, so either field can be null.
        this.weekBar = (android.widget.LinearLayout) root.findViewById(R.id.week_bar);
        this.rvCalendar = (android.support.v7.widget.RecyclerView) root.findViewById(R.id.rvCalendar);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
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
        // This is true from construction until the first executeBindings run, and again after each
        // invalidateAll.
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
