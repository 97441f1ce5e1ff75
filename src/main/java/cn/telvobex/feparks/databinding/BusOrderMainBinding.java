/*
 * Holds sixteen views of the bus ticket order screen under one-letter field names, filled from a
 * seventeen-slot mapBindings array whose slots the id table assigns. Unlike the flag-free
 * bindings, it keeps a long of dirty bits guarded by the instance lock. The constructor calls
 * invalidateAll, which sets one bit and requests a rebind, and executeBindings clears the bits. No
 * variables or observable fields are bound, so a binding pass does no view work.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;

/**
 * Binds bus_order_main, the ticket order screen: toolbar (w), route (q, r, f, g), month pager (y) with its label (x) and arrows (p, i), passenger count (l) with minus (n) and plus (k) and their row (d), ticket count (t), submit (c) and the loading mask (h); the fields keep the names the screen reads. No variables.
 */
public class BusOrderMainBinding extends ViewDataBinding {

    /**
     * Null because no included bound layouts are declared; mapBindings receives it unchanged.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.start_site_text, 2);
        sViewsWithIds.put(R.id.start_time_text, 3);
        sViewsWithIds.put(R.id.end_site_text, 4);
        sViewsWithIds.put(R.id.end_time_text, 5);
        sViewsWithIds.put(R.id.next_month_button, 6);
        sViewsWithIds.put(R.id.prev_month_button, 7);
        sViewsWithIds.put(R.id.month_text, 8);
        sViewsWithIds.put(R.id.month_pager, 9);
        sViewsWithIds.put(R.id.passenger_layout, 10);
        sViewsWithIds.put(R.id.minus_button, 11);
        sViewsWithIds.put(R.id.passenger_count_text, 12);
        sViewsWithIds.put(R.id.plus_button, 13);
        sViewsWithIds.put(R.id.ticket_count_text, 14);
        sViewsWithIds.put(R.id.submit_button, 15);
        sViewsWithIds.put(R.id.loading_mask_view, 16);
    }

    public final LinearLayout w;
    public final TextView q;
    public final TextView r;
    public final TextView f;
    public final TextView g;
    public final ImageView i;
    public final ImageView p;
    public final TextView x;
    public final ViewPager y;
    public final LinearLayout d;
    public final TextView n;
    public final TextView l;
    public final TextView k;
    public final TextView t;
    public final TextView c;
    public final LoadingMaskView h;
    /**
     * Starts with all bits set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public BusOrderMainBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen is slot 16, the loading mask, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private BusOrderMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.w = (LinearLayout) bindings[1];
        this.q = (TextView) bindings[2];
        this.r = (TextView) bindings[3];
        this.f = (TextView) bindings[4];
        this.g = (TextView) bindings[5];
        this.i = (ImageView) bindings[6];
        this.p = (ImageView) bindings[7];
        this.x = (TextView) bindings[8];
        this.y = (ViewPager) bindings[9];
        this.d = (LinearLayout) bindings[10];
        this.n = (TextView) bindings[11];
        this.l = (TextView) bindings[12];
        this.k = (TextView) bindings[13];
        this.t = (TextView) bindings[14];
        this.c = (TextView) bindings[15];
        this.h = (LoadingMaskView) bindings[16];
        ((View) bindings[0]).setTag(null);
        // The root's own layout tag was cleared just above, and setRootTag now marks the root with
        // this binding so the binding can be found from the view.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first binding pass after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the instance lock so that a pass on another thread sees a consistent value.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the all-ones start value.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the whole pass; no view is touched because nothing is bound.
            dirtyFlags = 0;
        }
    }
}
