/*
 * Fills an address edit form from an AddressVO. setAddress stores the object and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and each then requests a rebind. executeBindings later copies
 * and clears those bits under the object lock. If either bit was set, it writes four string fields
 * of the object into four text views, or null into all four when no object is set. The remaining
 * views are only located through the id table and handed to the base class.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.setting.AddressVO;

public class AddressEditBindingImpl extends AddressEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to its slot in the bindings array. Slots 5 through 13 come from this
     * table, and mapBindings fills 14 slots in all.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.user_name, 6);
        sViewsWithIds.put(R.id.address_pick, 7);
        sViewsWithIds.put(R.id.choose_contact_btn, 8);
        sViewsWithIds.put(R.id.ll_address, 9);
        sViewsWithIds.put(R.id.clean_img, 10);
        sViewsWithIds.put(R.id.v_line_address, 11);
        sViewsWithIds.put(R.id.lockCheckbox, 12);
        sViewsWithIds.put(R.id.save_btn, 13);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public AddressEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AddressEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.telvobex.support.view.edittext.MyEditTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (cn.telvobex.support.view.UISwitchButton) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (cn.telvobex.support.view.edittext.MyEditTextView) bindings[1]
            , (android.view.View) bindings[11]
            );
        // Clears the tags on the bound views once mapBindings has placed them in the array.
        this.addressInput.setTag(null);
        this.regionInput.setTag(null);
        // The root layout is held only here, as slot 0 of the bindings array, and is not passed to
        // the base constructor.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        // This runs last, so every view field is assigned before the first rebind is requested. It
        // also replaces the all-ones starting value of dirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit collapses into one full refresh.
                // The 0x3 test in executeBindings still matches 0x2.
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
        // The field is written before the bit is set, so the bind pass that the bit triggers reads
        // this object.
        this.address = address;
        synchronized(this) {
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
            // Copying and clearing the bits under one lock means a setter that runs during the
            // bind leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String addressMobPhone = null;
        cn.telvobex.feparks.model.vo.setting.AddressVO address = this.address;
        java.lang.String addressAddr = null;
        java.lang.String addressTrue_name = null;
        java.lang.String addressAddress = null;

        // 0x3 covers both a new address (0x1) and a full refresh (0x2). When neither is set, no
        // field is read and no view is written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null address all four strings stay null, so each text view is given null
                // text.
                if (address != null) {
                    // read address.mob_phone
                    addressMobPhone = address.getMob_phone();
                    // read address.addr
                    addressAddr = address.getAddr();
                    // read address.true_name
                    addressTrue_name = address.getTrue_name();
                    // read address.address
                    addressAddress = address.getAddress();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, addressAddress);
            TextViewBindingAdapter.setText(this.regionInput, addressAddr);
            TextViewBindingAdapter.setText(this.phoneInput, addressMobPhone);
            TextViewBindingAdapter.setText(this.nameInput, addressTrue_name);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Always returns false, so a variable set by id through the generic API is ignored here;
     * callers must use setAddress.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
