/*
 * Picks out a name label and a line chart from one inflated list row at construction and keeps
 * them as final fields. With no variables and no observed fields, its rebind hooks are empty and
 * it never reports pending work.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import cn.telvobex.feparks.R;

/** Binding of service_energy_list_item (part service): an energy kind's name and its chart of the year. */
public class EnergyItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name_text, 1);
        sViewsWithIds.put(R.id.line_chart, 2);
    }

    public final TextView nameText;
    public final LineChart lineChart;

    public EnergyItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 3 gives slots 0 to 2, which is enough for the two ids mapped above at slots 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EnergyItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameText = (TextView) bindings[1];
        // The casts assume the views under those ids are a TextView and a LineChart; any other
        // view type there throws ClassCastException here.
        this.lineChart = (LineChart) bindings[2];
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
        return false;
    }
}
