/*
 * Renders one address row from an AddressVO: name, phone, a combined address line, and a default
 * label that shows only when is_default matches "1". setAddress sets dirty bit 0x1, invalidateAll
 * sets 0x2, and both request a rebind. executeBindings takes and clears the bits under the lock.
 * When either bit is set, it reads five fields and writes four views in one pass. Three more views
 * are only located by id for the base class.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.support.utils.StringUtils;

/**
 * @Description: binding的实现类
 */
public class AddressItemBindingImpl extends AddressItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views fill slots 5 to 7 of the eight-slot array that mapBindings builds. Slots 0 to
     * 4 hold the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_address_tv, 5);
        sViewsWithIds.put(R.id.head_layout, 6);
        sViewsWithIds.put(R.id.update_tv, 7);
    }

    public AddressItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            );
        // Slot 0 is the row's container and slots 1 to 4 are the text views and label; all have
        // their mapping tags reset here.
        this.addressText.setTag(null);
        this.containerLayout.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.defaultLabel.setTag(null);
        setRootTag(root);
        // This is called last, so every field is assigned before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value, and any pending 0x1 bit, with a single
                // full-refresh bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAddress(AddressVO address) {
        this.address = address;
        synchronized(this) {
            // ORs rather than assigns, so a full refresh already pending is kept along with the
            // new bit.
            dirtyFlags |= 0x1L;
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
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed under one lock, so a concurrent setter's bit
            // survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String addressAddrAddressAddress = null;
        java.lang.String addressMobPhone = null;
        java.lang.String addressIsDefault = null;
        cn.telvobex.feparks.model.vo.setting.AddressVO address = this.address;
        java.lang.String addressAddr = null;
        java.lang.String addressAddress = null;
        java.lang.String addressTrue_name = null;
        int defaultLabelAndroidVisibilityGone = 0;
        boolean addressIsDefaultEquals1 = false;

        // Entered when the address changed (0x1) or a full refresh was asked for (0x2). Otherwise
        // every local keeps its null, 0 or false default and the write block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null address every field read stays null.
                if (address != null) {
                    // read address.addr
                    addressAddr = address.getAddr();
                    // read address.true_name
                    addressTrue_name = address.getTrue_name();
                    // read address.address
                    addressAddress = address.getAddress();
                    // read address.mob_phone
                    addressMobPhone = address.getMob_phone();
                    // read address.is_default
                    addressIsDefault = address.getIs_default();
                }


                // read addr + (address.address)
                addressAddrAddressAddress = addressAddr + addressAddress;
                // read StringUtils.isEqualNonEmpty(address.is_default, "1")
                addressIsDefaultEquals1 = StringUtils.isEqualNonEmpty(addressIsDefault, "1");
            // The address line just built joins addr and address with no separator; for example
            // "A" and "B" give "AB".
            if((dirtyFlags & 0x3L) != 0) {
                // A true result from StringUtils.isEqualNonEmpty(is_default, "1") later makes the
                // default label VISIBLE; a false result makes it GONE.
                if(addressIsDefaultEquals1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                    }
            }


                // read StringUtils.isEqualNonEmpty(address.is_default, "1") ? View.VISIBLE : View.GONE
                defaultLabelAndroidVisibilityGone = ((addressIsDefaultEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Uses the same 0x3 test, so views are written only in the same passes in which the values
        // were derived.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, addressAddrAddressAddress);
            TextViewBindingAdapter.setText(this.nameText, addressTrue_name);
            TextViewBindingAdapter.setText(this.phoneText, addressMobPhone);
            // Only the label's visibility is bound here; its text is not set by this binding.
            this.defaultLabel.setVisibility(defaultLabelAndroidVisibilityGone);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Always returns false, so this binding never accepts a variable by id; callers use setAddress
     * directly.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
