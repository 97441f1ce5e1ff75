/*
 * Looks up the one chart view of a bar layout once, at construction, and keeps it as a final
 * field. It binds no variables and watches no observables, so its rebind cycle does nothing and it
 * reports no pending work.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.homepage.view.HistogramView;

/**
 * Binding of home_main_chart_item (one bar of the home page's cost report chart) (part floorviews).
 * No variables: the adapter hands each bar to histogramView itself.
 */
public class CostReportItemBinding extends ViewDataBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings returns; slot 0 is not
     * assigned here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.histogram_view, 1);
    }

    public final HistogramView histogramView;

    public CostReportItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 2 sizes that array to slots 0 and 1, so the histogram at slot 1 fits.
        // Mapping another id means raising the count to its highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CostReportItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.histogramView = (HistogramView) bindings[1];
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
