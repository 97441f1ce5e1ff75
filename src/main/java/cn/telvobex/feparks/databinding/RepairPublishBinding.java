/*
 * Exposes the five views of the repair report form by looking each one up with findViewById on the
 * root, instead of through an id-to-slot map. No values are bound. A dirty flag starts true and
 * executeBindings clears it; invalidateAll sets it again and asks for a rebind, and
 * hasPendingBindings returns it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of property_repair_publish, reporting a repair: contact, phone, place, content and the submit button.
 */
public class RepairPublishBinding extends ViewDataBinding {
    public final android.widget.EditText contactsEdit;
    public final android.widget.EditText phoneEdit;
    public final android.widget.EditText addressEdit;
    public final android.widget.EditText contentEdit;
    public final android.widget.Button submitBtn;
    private boolean dirty = true;

    public RepairPublishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById searches the root and its descendants and returns null when no view has the
        // id, so a layout without that id leaves the field null.
        this.contactsEdit = (android.widget.EditText) root.findViewById(R.id.contacts_edit);
        this.phoneEdit = (android.widget.EditText) root.findViewById(R.id.phone_edit);
        this.addressEdit = (android.widget.EditText) root.findViewById(R.id.address_edit);
        this.contentEdit = (android.widget.EditText) root.findViewById(R.id.content_edit);
        this.submitBtn = (android.widget.Button) root.findViewById(R.id.submit_btn);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        dirty = false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable for any id.
        return false;
    }
}
