/*
 * Fills one house list row from a HouseVO. The binding has no named view fields; it keeps five
 * text views privately, and each one gets a fixed label followed by one of the item's fields.
 * setHouse stores the item and queues a rebind, and executeBindings snapshots and clears the flags
 * under a lock before building the five strings.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.HouseVO;

public class HouseItemBindingImpl extends HouseItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views, so mapBindings fills all six slots from tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;

    public HouseItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root layout in 0 and the five text views in 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HouseItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the base arguments are passed; this layout exposes no views to the superclass.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The first full bind is queued only after all six references are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHouse(HouseVO House) {
        this.mHouse = House;
        synchronized(this) {
            // ORed in under the lock so it survives a concurrent flag reset.
            mDirtyFlags |= 0x1L;
        }
        // Lets property listeners know the bound variable changed.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and reset are one locked step, so a change made during binding is picked up by
            // the next pass.
            mDirtyFlags = 0;
        }
        String houseZwcs02 = null;
        String buildingText = null;
        String houseZwcs13 = null;
        HouseVO house = mHouse;
        String totalRentText = null;
        String roomText = null;
        String houseZwcs10 = null;
        String houseZwcs05 = null;
        String houseZwcs03 = null;
        String areaText = null;
        String unitPriceText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // For a null house all five field values stay null.
                if (house != null) {
                    // read house.zwcs10
                    houseZwcs10 = house.getZwcs10();
                    // read house.zwcs02
                    houseZwcs02 = house.getZwcs02();
                    // read house.zwcs13
                    houseZwcs13 = house.getZwcs13();
                    // read house.zwcs03
                    houseZwcs03 = house.getZwcs03();
                    // read house.zwcs05
                    houseZwcs05 = house.getZwcs05();
                }

                // read "总租金  " + houseZwcs10
                totalRentText = "总租金  " + houseZwcs10;
                // read "房间    " + houseZwcs02
                roomText = "房间    " + houseZwcs02;
                // read "楼栋    " + houseZwcs13
                buildingText = "楼栋    " + houseZwcs13;
                // read "面积    " + houseZwcs03
                areaText = "面积    " + houseZwcs03;
                // read "单价    " + houseZwcs05
                unitPriceText = "单价    " + houseZwcs05;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Display order is building, room, area, unit price and total rent, in views 1 to 5,
            // which differs from the order the fields are read.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, buildingText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, roomText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, areaText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, unitPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, totalRentText);
        }
    }
    // dirty flag: bit 0x1 house changed, bit 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Always false; the house reaches this binding only through setHouse.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
