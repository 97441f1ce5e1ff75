/*
 * Exposes five views of a member's ticket QR screen, cast from a six-slot mapBindings array whose
 * slots the id table assigns. It uses the same dirty-bit pattern as the order screen binding: a
 * long that starts at all ones and that invalidateAll sets to one under the instance lock.
 * executeBindings clears it and binds nothing else. The constructor ends by calling invalidateAll,
 * so a rebind is requested as soon as the binding exists.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;

/**
 * Binds bus_show_ticket_qr_4_member, a member's ticket QR code: toolbar, code image, refresh hint, scan button and loading mask. No variables.
 */
public class BusShowTicketQr4MemberBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.qr_image, 2);
        sViewsWithIds.put(R.id.refresh_hint, 3);
        sViewsWithIds.put(R.id.scan_button, 4);
        sViewsWithIds.put(R.id.loading_mask_view, 5);
    }

    public final LinearLayout toolbar;
    public final ImageView qrImage;
    public final TextView refreshHint;
    public final TextView scanButton;
    public final LoadingMaskView loadingMask;
    /**
     * All bits are set at start, so hasPendingBindings is true before any pass runs.
     */
    private long dirtyFlags = -1L;

    public BusShowTicketQr4MemberBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, then the toolbar, image, hint, scan button and mask at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BusShowTicketQr4MemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (LinearLayout) bindings[1];
        this.qrImage = (ImageView) bindings[2];
        this.refreshHint = (TextView) bindings[3];
        this.scanButton = (TextView) bindings[4];
        this.loadingMask = (LoadingMaskView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding after its layout tag has been removed.
        setRootTag(root);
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
            // Only resets the bits; with no variables there is nothing else to push to the views.
            dirtyFlags = 0;
        }
    }
}
