/*
 * Exposes the toolbar, result image and result text of the ticket check result screen, cast from
 * slots one to three of a four-slot mapBindings array. No variables or observable fields are
 * bound, so executeBindings is empty and hasPendingBindings is always false. invalidateAll only
 * schedules a rebind that has nothing to do.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of bus_ticket_check_result (part features2): the views its screen reads.
 */
public class BusTicketCheckResultBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.result_image, 2);
        sViewsWithIds.put(R.id.result_text, 3);
    }

    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.ImageView resultImage;
    public final android.widget.TextView resultText;

    public BusTicketCheckResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BusTicketCheckResultBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // If the layout puts a different view type under result_image, this cast throws during
        // construction.
        this.resultImage = (android.widget.ImageView) bindings[2];
        this.resultText = (android.widget.TextView) bindings[3];
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, since the layout declares none.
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
