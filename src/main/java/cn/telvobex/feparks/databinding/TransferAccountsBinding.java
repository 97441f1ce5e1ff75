/*
 * Collects the transfer entry form's four views: the park name label, the phone input, and the
 * history and next buttons. invalidateAll asks for a rebind, but executeBindings writes nothing
 * and hasPendingBindings always answers false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of transfer_accounts_new_activity (part features2): the views its screen reads.
 */
public class TransferAccountsBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.park_name_text, 1);
        sViewsWithIds.put(R.id.phone_edit, 2);
        sViewsWithIds.put(R.id.history_button, 3);
        sViewsWithIds.put(R.id.next_button, 4);
    }

    public final android.widget.TextView parkNameText;
    public final android.widget.EditText phoneEdit;
    public final android.widget.TextView historyButton;
    public final android.widget.Button nextButton;

    public TransferAccountsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TransferAccountsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.parkNameText = (android.widget.TextView) bindings[1];
        this.phoneEdit = (android.widget.EditText) bindings[2];
        this.historyButton = (android.widget.TextView) bindings[3];
        this.nextButton = (android.widget.Button) bindings[4];
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Starts a rebind pass; since executeBindings is empty, the pass leaves every view as it
        // is.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
