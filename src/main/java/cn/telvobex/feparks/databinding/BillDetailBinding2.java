/*
 * Copies five string fields of a BillDetailVO into five text views. setBillDetail stores the
 * object and sets bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings
 * reads all five getters at once and writes every text view, so there is no per-field refresh.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.BillDetailVO;

public class BillDetailBinding2 extends BillDetailBaseBinding {
    /**
     * No id-only views: all six slots are filled by mapBindings from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout rootLayout;

    private final TextView prepaidText;

    public BillDetailBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private BillDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is the view that shows getYjxj; slots 2 to 5 go to the base class fields.
        this.prepaidText = (TextView) bindings[1];
        this.prepaidText.setTag(null);
        this.wyqsText.setTag(null);
        this.znjText.setTag(null);
        this.yjkText.setTag(null);
        this.moneyText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final BillDetailVO billDetail = this.billDetail;

        String yjxjStr = null;
        String wyqsStr = null;
        String znjStr = null;
        String yjkStr = null;
        String moneyStr = null;

        // A null billDetail clears all five texts, since each value is set to null; the else
        // branch only restates the null defaults.
        if ((dirtyFlags & 0x3) != 0) {
            if (billDetail != null) {
                wyqsStr = billDetail.getWyqs();
                znjStr = billDetail.getZnj();
                moneyStr = billDetail.getMoney();
                yjkStr = billDetail.getYjk();
                yjxjStr = billDetail.getYjxj();
            } else {
                yjxjStr = null;
                wyqsStr = null;
                znjStr = null;
                yjkStr = null;
                moneyStr = null;
            }
        }

        // Each view receives the getter output as is, with no formatting or units added.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.prepaidText, yjxjStr);
            TextViewBindingAdapter.setText(this.wyqsText, wyqsStr);
            TextViewBindingAdapter.setText(this.znjText, znjStr);
            TextViewBindingAdapter.setText(this.yjkText, yjkStr);
            TextViewBindingAdapter.setText(this.moneyText, moneyStr);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Changes made inside the object afterwards reach the views only through another setter call
     * or invalidateAll, because this class registers nothing for the object's own property
     * changes.
     */
    @Override
    public void setBillDetail(BillDetailVO billDetail) {
        this.billDetail = billDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
