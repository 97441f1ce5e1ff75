/*
 * Binds the add-or-edit delivery address form. The constructor maps the form's eight tagged views
 * into public fields. setAddress stores an AddressVO and schedules a rebind, and executeBindings
 * writes the address's name, phone, area and detail into the inputs. One dirty flag, shared with
 * invalidateAll and hasPendingBindings, tracks whether a bind is owed. The clear icon, clear line,
 * default checkbox and save button are only exposed as fields; no bound value drives them.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of setting_address_edit (add or edit a delivery address) (part features1).
 */
public class SettingAddressEditBinding extends ViewDataBinding {

    /**
     * Maps view ids to array slots 1 to 8. These slots must line up with the casts in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true so a first pass runs after construction.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.receiver_name_et, 1);
        sViewsWithIds.put(R.id.address_phone_et, 2);
        sViewsWithIds.put(R.id.address_area_tv, 3);
        sViewsWithIds.put(R.id.address_detail_et, 4);
        sViewsWithIds.put(R.id.address_clear_iv, 5);
        sViewsWithIds.put(R.id.address_clear_line, 6);
        sViewsWithIds.put(R.id.address_default_cb, 7);
        sViewsWithIds.put(R.id.address_save_btn, 8);
    }

    public final cn.telvobex.support.view.edittext.MyEditTextView receiverNameEt;
    public final android.widget.EditText phoneEt;
    public final android.widget.TextView areaTv;
    public final cn.telvobex.support.view.edittext.MyEditTextView addressDetailEt;
    public final android.widget.ImageView clearIv;
    public final android.view.View clearLine;
    public final android.widget.CheckBox defaultCb;
    public final android.widget.Button saveBtn;
    /**
     * The address last passed to setAddress; null means nothing is written.
     */
    protected cn.telvobex.feparks.model.vo.setting.AddressVO mAddress;

    public SettingAddressEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SettingAddressEditBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.receiverNameEt = (cn.telvobex.support.view.edittext.MyEditTextView) bindings[1];
        this.phoneEt = (android.widget.EditText) bindings[2];
        this.areaTv = (android.widget.TextView) bindings[3];
        this.addressDetailEt = (cn.telvobex.support.view.edittext.MyEditTextView) bindings[4];
        this.clearIv = (android.widget.ImageView) bindings[5];
        this.clearLine = (android.view.View) bindings[6];
        this.defaultCb = (android.widget.CheckBox) bindings[7];
        this.saveBtn = (android.widget.Button) bindings[8];
        setRootTag(root);
    }

    /**
     * Marks the binding dirty and schedules a rebind. Each rebind writes the address back into the
     * inputs, replacing anything typed since the last bind.
     */
    public void setAddress(cn.telvobex.feparks.model.vo.setting.AddressVO address) {
        this.mAddress = address;
        dirty = true;
        requestRebind();
    }

    /**
     * Returns the stored object, not the current contents of the inputs.
     */
    public cn.telvobex.feparks.model.vo.setting.AddressVO getAddress() {
        return mAddress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside AddressVO do not reach the views
        // unless setAddress or invalidateAll is called again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unhandled; use setAddress.
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null address leaves the inputs as they are, so a form opened for a new address keeps
        // its empty fields.
        if (mAddress != null) {
            receiverNameEt.setText(mAddress.getTrue_name());
            phoneEt.setText(mAddress.getMob_phone());
            // The area text view shows getAddr, while the detail input shows getAddress.
            areaTv.setText(mAddress.getAddr());
            addressDetailEt.setText(mAddress.getAddress());
        }
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
