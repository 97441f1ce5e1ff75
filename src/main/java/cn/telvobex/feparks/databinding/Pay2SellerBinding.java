/*
 * Looks up the views of the pay-to-seller screen by id once, at construction, and exposes them as
 * typed final fields; the screen code reads and writes them directly, since the binding has no
 * variables. After mapping, the root is tagged with this binding so it can be found from the view
 * again. invalidateAll schedules a rebind, but executeBindings is empty and hasPendingBindings
 * always answers false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of pay_to_seller_activity (part features2): the views its screen reads.
 */
public class Pay2SellerBinding extends ViewDataBinding {

    /**
     * Each layout id maps to the slot of the bindings array whose value the constructor casts to
     * the matching field; slots 1 to 5 here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.seller_name_text, 1);
        sViewsWithIds.put(R.id.amount_edit, 2);
        sViewsWithIds.put(R.id.clear_button, 3);
        sViewsWithIds.put(R.id.next_button, 4);
        sViewsWithIds.put(R.id.loading_mask, 5);
    }

    public final android.widget.TextView sellerNameText;
    public final android.widget.EditText amountEdit;
    public final android.widget.ImageView clearButton;
    public final android.widget.Button nextButton;
    public final cn.telvobex.support.view.LoadingMaskView loadingMask;

    public Pay2SellerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 6 covers slot 0 plus the highest mapped slot 5; adding a view means raising it in
        // step with the new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private Pay2SellerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.sellerNameText = (android.widget.TextView) bindings[1];
        this.amountEdit = (android.widget.EditText) bindings[2];
        this.clearButton = (android.widget.ImageView) bindings[3];
        this.nextButton = (android.widget.Button) bindings[4];
        this.loadingMask = (cn.telvobex.support.view.LoadingMaskView) bindings[5];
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
