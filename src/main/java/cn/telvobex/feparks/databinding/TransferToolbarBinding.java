/*
 * Holds the back button and title of the transfer toolbar layout, which the homepage binding
 * reaches through its toolbar field. Nothing is bound into these views, and invalidateAll only
 * triggers an empty pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of pay_transfer_toolbar (part features2): the views its screen reads.
 */
public class TransferToolbarBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
    }

    public final android.widget.ImageView backButton;
    public final android.widget.TextView titleText;

    public TransferToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0, plus back_button at 1 and title_text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TransferToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        // Registers this binding on the root, so a later DataBindingUtil lookup on that view
        // returns this binding instead of creating another.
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
