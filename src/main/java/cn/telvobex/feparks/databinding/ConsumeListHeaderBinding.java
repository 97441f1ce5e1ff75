/*
 * Resolves the seven views of the consumption list header in one mapBindings walk: a title, a
 * total, a switch text, three plain views and a line chart. It exposes them as final fields. It
 * holds no state and binds nothing, so executeBindings is empty and hasPendingBindings is always
 * false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of pay_consume_list_header (part features2): the views its screen reads.
 */
public class ConsumeListHeaderBinding extends ViewDataBinding {

    /**
     * These slot numbers must match the indexes the constructor reads, from title_text at 1 to
     * line_chart at 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.total_text, 2);
        sViewsWithIds.put(R.id.switch_view, 3);
        sViewsWithIds.put(R.id.visible_view, 4);
        sViewsWithIds.put(R.id.invisible_view, 5);
        sViewsWithIds.put(R.id.second_visible_view, 6);
        sViewsWithIds.put(R.id.line_chart, 7);
    }

    public final android.widget.TextView titleText;
    public final android.widget.TextView totalText;
    public final android.widget.TextView switchView;
    public final android.view.View visibleView;
    public final android.view.View invisibleView;
    public final android.view.View secondVisibleView;
    public final com.github.mikephil.charting.charts.LineChart lineChart;

    public ConsumeListHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 8 covers slot 0 plus the seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ConsumeListHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (android.widget.TextView) bindings[1];
        this.totalText = (android.widget.TextView) bindings[2];
        this.switchView = (android.widget.TextView) bindings[3];
        this.visibleView = (android.view.View) bindings[4];
        this.invisibleView = (android.view.View) bindings[5];
        this.secondVisibleView = (android.view.View) bindings[6];
        // The chart type comes from the MPAndroidChart library, and the cast requires the
        // line_chart view in the layout to be that LineChart.
        this.lineChart = (com.github.mikephil.charting.charts.LineChart) bindings[7];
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
        // Requests a rebind even though there are no bindings to apply.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
