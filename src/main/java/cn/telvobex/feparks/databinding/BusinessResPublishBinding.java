/*
 * Looks up six views of the resource publishing screen by id and exposes them as final fields. It
 * binds no variables or observable fields. Its only state is a dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of business_res_publish_activity, publishing an enterprise resource: type, name, introduction, contact, phone and the submit button.
 */
public class BusinessResPublishBinding extends ViewDataBinding {
    public final android.widget.TextView typeText;
    public final android.widget.EditText nameEdit;
    public final android.widget.EditText summaryEdit;
    public final android.widget.EditText contactsEdit;
    public final android.widget.EditText phoneEdit;
    public final android.widget.Button submitBtn;
    /**
     * Starts true, so a new binding reports pending bindings until executeBindings first runs. It
     * is a plain boolean, read and written without a lock.
     */
    private boolean dirty = true;

    public BusinessResPublishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each findViewById searches the whole tree under root. An id missing from the layout
        // gives null, which the cast keeps in the final field rather than failing here.
        this.typeText = (android.widget.TextView) root.findViewById(R.id.type_text);
        this.nameEdit = (android.widget.EditText) root.findViewById(R.id.name_edit);
        this.summaryEdit = (android.widget.EditText) root.findViewById(R.id.summary_edit);
        this.contactsEdit = (android.widget.EditText) root.findViewById(R.id.contacts_edit);
        this.phoneEdit = (android.widget.EditText) root.findViewById(R.id.phone_edit);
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
        return false;
    }
}
