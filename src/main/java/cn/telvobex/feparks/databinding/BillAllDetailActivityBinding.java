/*
 * Holds typed references to six views of the monthly bill detail layout, found once when the
 * binding is built, and tracks one dirty flag for the data-binding framework. The public
 * constructor gets a seven-slot array from mapBindings, where the id table decides each view's
 * slot, and the private constructor casts slots one to six into the final fields. Nothing is
 * bound, so executeBindings only clears the flag and invalidateAll sets it again before it
 * requests a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of bill_all_detail_activity (bill detail list of one month) (part features1).
 */
public class BillAllDetailActivityBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so the first id gets slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true, so hasPendingBindings reports work until executeBindings first runs.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.bill_detail_nick_name, 1);
        sViewsWithIds.put(R.id.bill_detail_amount, 2);
        sViewsWithIds.put(R.id.show_up_img, 3);
        sViewsWithIds.put(R.id.bill_detail_date_text, 4);
        sViewsWithIds.put(R.id.show_next_img, 5);
        sViewsWithIds.put(R.id.detail_list, 6);
    }

    public final android.widget.TextView nickName;
    public final android.widget.TextView amount;
    public final android.widget.ImageView showUpImg;
    public final android.widget.TextView dateText;
    public final android.widget.ImageView showNextImg;
    public final android.widget.FrameLayout detailList;

    public BillAllDetailActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 7 is the highest slot, 6, plus one; adding a view id needs a new slot and a
        // larger count, or the cast of the new slot fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BillAllDetailActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        this.nickName = (android.widget.TextView) bindings[1];
        this.amount = (android.widget.TextView) bindings[2];
        this.showUpImg = (android.widget.ImageView) bindings[3];
        this.dateText = (android.widget.TextView) bindings[4];
        this.showNextImg = (android.widget.ImageView) bindings[5];
        this.detailList = (android.widget.FrameLayout) bindings[6];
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
        dirty = false;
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
