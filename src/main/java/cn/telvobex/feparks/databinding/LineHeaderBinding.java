/*
 * Finds the banner view by id and exposes it; with no state or expressions, it never reports
 * pending bindings and its bind pass is empty.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of bus_line_header (part features2): the views its screen reads.
 */
public class LineHeaderBinding extends ViewDataBinding {

    /**
     * The banner's id maps to slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.banner_view, 1);
    }

    public final cn.telvobex.support.view.banner.BannerView bannerView;

    public LineHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the banner at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LineHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bannerView = (cn.telvobex.support.view.banner.BannerView) bindings[1];
        // Tags the root with this binding so the binding can be found again from the view.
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
        // A pass is scheduled, but because hasPendingBindings is false it has nothing to run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
