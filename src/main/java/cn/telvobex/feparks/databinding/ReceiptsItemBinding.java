/*
 * Holds one month group of the receipt history list: a month label and a RecyclerView for that
 * month's entries. Views are found by id through the map below. setItemVo is the only way data
 * reaches the layout; it writes the month straight into the label rather than going through
 * executeBindings, which does nothing.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of receipts_item_layout (part features2): the views its screen reads.
 */
public class ReceiptsItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.month_text, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final android.widget.TextView monthText;
    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * Writes at once on the calling thread. A null item clears the label by setting null text, and
     * filling the RecyclerView is left to the caller.
     */
    public void setItemVo(cn.telvobex.feparks.function.pay.bean.GetHistoryReceiptsItemVo itemVo) {
        monthText.setText(itemVo == null ? null : itemVo.getMonth());
    }

    public ReceiptsItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 3 is slot 0 plus the month label and list slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ReceiptsItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.monthText = (android.widget.TextView) bindings[1];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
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
