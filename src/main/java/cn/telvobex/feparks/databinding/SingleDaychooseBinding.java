/*
 * Holds the five views of the one-day calendar layout, each looked up once by id in the
 * constructor, and tracks a single pending-rebind flag. The layout binds no variables and observes
 * no fields. So executeBindings only clears the flag that invalidateAll sets, and callers read and
 * fill the public views themselves.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of res_v5_single_daychoose_activity, the one-day calendar: the weekday header and this and next month's titles and month views.
 */
public class SingleDaychooseBinding extends ViewDataBinding {
    public final android.widget.LinearLayout weekHeader;
    public final android.widget.TextView currentMonthTitle;
    public final com.tubb.calendarselector.library.MonthView currentMonthView;
    public final android.widget.TextView nextMonthTitle;
    public final com.tubb.calendarselector.library.MonthView nextMonthView;
    /**
     * Starts true, so the binding reports pending work until its first executeBindings;
     * invalidateAll sets it back to true.
     */
    private boolean dirty = true;

    public SingleDaychooseBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields means nothing is observed, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0);
        // findViewById returns null when the id is missing from the inflated layout; the cast then
        // stores null rather than failing.
        this.weekHeader = (android.widget.LinearLayout) root.findViewById(R.id.week_header);
        this.currentMonthTitle = (android.widget.TextView) root.findViewById(R.id.current_month_title);
        this.currentMonthView = (com.tubb.calendarselector.library.MonthView) root.findViewById(R.id.current_month_view);
        this.nextMonthTitle = (android.widget.TextView) root.findViewById(R.id.next_month_title);
        this.nextMonthView = (com.tubb.calendarselector.library.MonthView) root.findViewById(R.id.next_month_view);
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
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
