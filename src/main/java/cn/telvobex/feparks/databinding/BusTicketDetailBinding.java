/*
 * Holds six views of the ticket detail screen under one-letter field names, cast from a seven-slot
 * mapBindings array in id-table order. It keeps a long of dirty bits under the instance lock,
 * starting at all ones. The constructor calls invalidateAll, which sets the bits to one and
 * requests a rebind, and executeBindings clears them without touching any view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

/**
 * Binds bus_ticket_detail, the legacy ticket list of an order: toolbar (i), the ticket list (f) with its loading mask (g), and the transfer (j), change (e) and refund (d) buttons; the fields keep the names the screen reads. No variables.
 */
public class BusTicketDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.ticket_list, 2);
        sViewsWithIds.put(R.id.loading_mask_view, 3);
        sViewsWithIds.put(R.id.transfer_button, 4);
        sViewsWithIds.put(R.id.change_button, 5);
        sViewsWithIds.put(R.id.refund_button, 6);
    }

    public final LinearLayout i;
    public final SwipeRefreshRecyclerView f;
    public final LoadingMaskView g;
    public final TextView j;
    public final TextView e;
    public final TextView d;
    /**
     * All ones at start, so pending work is reported before the first pass.
     */
    private long dirtyFlags = -1L;

    public BusTicketDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Seven is slot 6, the refund button, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BusTicketDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.i = (LinearLayout) bindings[1];
        this.f = (SwipeRefreshRecyclerView) bindings[2];
        this.g = (LoadingMaskView) bindings[3];
        this.j = (TextView) bindings[4];
        this.e = (TextView) bindings[5];
        this.d = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding after its layout tag has been cleared.
        setRootTag(root);
        // Schedules the first binding pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the bits.
            dirtyFlags = 0;
        }
    }
}
