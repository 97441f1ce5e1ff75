/*
 * Collects the five views of the ticket QR screen through mapBindings into a six-slot array and
 * exposes them to the screen code, which sets the text and the QR image itself. The binding has no
 * variables. invalidateAll still requests a rebind, but because hasPendingBindings is false and
 * executeBindings is empty, that request updates nothing.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of bus_show_ticket_qr (part features2): the views its screen reads.
 */
public class TicketQrBinding extends ViewDataBinding {

    /**
     * Keys are view ids and values are their slots. Slot 0 stays for the root, so the map fills 1
     * to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_time_text, 1);
        sViewsWithIds.put(R.id.line_name_text, 2);
        sViewsWithIds.put(R.id.city_text, 3);
        sViewsWithIds.put(R.id.qr_image, 4);
        sViewsWithIds.put(R.id.scan_view, 5);
    }

    public final android.widget.TextView leftTimeText;
    public final android.widget.TextView lineNameText;
    public final android.widget.TextView cityText;
    public final android.widget.ImageView qrImage;
    public final android.widget.TextView scanView;

    public TicketQrBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TicketQrBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException.
        this.leftTimeText = (android.widget.TextView) bindings[1];
        this.lineNameText = (android.widget.TextView) bindings[2];
        this.cityText = (android.widget.TextView) bindings[3];
        this.qrImage = (android.widget.ImageView) bindings[4];
        this.scanView = (android.widget.TextView) bindings[5];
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
        // Schedules a rebind pass; the pass finds no pending bindings and returns.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
