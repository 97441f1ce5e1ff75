/*
 * Binds one ContractVO to a card view. setContract stores the object, marks it dirty and requests
 * a rebind. executeBindings then copies five string getters and a type icon into the card's text
 * and image views. One mDirtyFlags word, guarded by synchronized(this), is shared by the setter,
 * invalidateAll, hasPendingBindings and executeBindings, so a change made during a bind is kept
 * for the next pass. The constructor maps the views and clears their tags before its first
 * invalidateAll.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ContractVO;

public class ContractCardBinding extends ContractCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array for views found by id rather than by tag: the
     * container at 6 and the button at 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.view_btn, 7);
    }
    // views
    private final android.widget.ImageView iconImage;
    private final android.widget.TextView statusText;
    private final android.widget.TextView dateText;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView titleText;

    // runtime
    // dirty flags: 0x1 contract changed, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ContractCardBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings returns an 8-slot array. Slots 0 to 5 come from tagged views, and 6 and 7
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ContractCardBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.support.v7.widget.CardView) bindings[0], (android.widget.LinearLayout) bindings[6], (android.widget.Button) bindings[7]);
        this.cardView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[5];
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone is enough: both blocks in executeBindings
            // test the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setContract(ContractVO Contract) {
        this.contract = Contract;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock. A setter running during the
            // bind sets a fresh bit that triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.telvobex.feparks.model.vo.ContractVO contract = this.contract;
        java.lang.String contractZWC27 = null;
        android.graphics.drawable.Drawable contractToIconZWC238 = null;
        java.lang.String contractZWC02 = null;
        java.lang.String contractZWC06 = null;
        java.lang.String contractZWC23 = null;
        java.lang.String contractZWC08 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (contract != null) {
                    // read contract.ZWC23
                    contractZWC23 = contract.getZWC23();
                    // read contract.ZWC02
                    contractZWC02 = contract.getZWC02();
                    // read contract.ZWC08
                    contractZWC08 = contract.getZWC08();
                    // read contract.ZWC27
                    contractZWC27 = contract.getZWC27();
                    // read contract.ZWC06
                    contractZWC06 = contract.getZWC06();
                }


                // read ContractListActivity.getContractTypeIcon(contract.ZWC23)
                contractToIconZWC238 = cn.telvobex.feparks.function.service.ContractListActivity.getContractTypeIcon(contractZWC23);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contractZWC27);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, contractToIconZWC238);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, contractZWC02);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, contractZWC06);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, contractZWC08);
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
