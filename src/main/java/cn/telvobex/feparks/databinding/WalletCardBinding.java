/*
 * Finds seventeen views of the wallet card layout and hands all of them to its base class as
 * fields, binding no data. The root FrameLayout is the only view located by tag, and the sixteen
 * others come from the id table. invalidateAll sets mDirtyFlags to 1 and schedules a pass.
 * executeBindings just resets the flags, so hasPendingBindings only reports whether that pass is
 * still due.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.chuangyu.R;

public class WalletCardBinding extends WalletCardBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is missing from this table because the root is found by tag; the widget id uses
        // the imported chuangyu R and the other fifteen use cn.telvobex.feparks.R.
        sViewsWithIds.put(R.id.widget, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.off_opening, 2);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.off_title, 3);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.off_sub_title, 4);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.open_btn, 5);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.on_opening, 6);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.title_layout, 7);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.on_title, 8);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.on_icon, 9);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.on_sub_title, 10);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.on_company, 11);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.on_money, 12);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.scan_layout, 13);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.qr_code_layout, 14);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.recharge_layout, 15);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.transfer_layout, 16);
    }

    public WalletCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private WalletCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the base constructor's order, not slot order: slot 11 is fifth and slot 5 is
        // eleventh. Moving an id therefore means checking its position both here and in the base
        // class.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (RelativeLayout) bindings[2], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[11], (ImageView) bindings[9], (TextView) bindings[12],
                (LinearLayout) bindings[6], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[5],
                (LinearLayout) bindings[14], (LinearLayout) bindings[15], (LinearLayout) bindings[13],
                (LinearLayout) bindings[7], (LinearLayout) bindings[16], (RelativeLayout) bindings[1]);
        // Only card's tag is cleared here, and the sixteen id-located views are left as they are.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0;
            return pending;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting the flags is the whole pass; no view is written.
            this.mDirtyFlags = 0L;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
