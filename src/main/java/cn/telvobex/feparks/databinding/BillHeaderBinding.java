/*
 * Exposes seven views of the enterprise bill header: total, month payable and overdue texts, the
 * arrears row, a month spinner, an action button and a fee-type list. The public constructor maps
 * the view tree into an eight-slot array keyed by the id table, and the private one casts slots
 * one to seven into fields and then tags the root. No variables are bound, so the only state is a
 * dirty flag. It is true at creation, executeBindings clears it, and invalidateAll resets it and
 * then requests a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of bill_list_item_header_v4 (enterprise bill header: fee kinds, month, action, totals, arrears) (part features1).
 */
public class BillHeaderBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.bill_header_yjxj_text, 1);
        sViewsWithIds.put(R.id.bill_header_month_payable_text, 2);
        sViewsWithIds.put(R.id.bill_header_arrears_layout, 3);
        sViewsWithIds.put(R.id.bill_header_overdue_text, 4);
        sViewsWithIds.put(R.id.bill_header_month_spinner, 5);
        sViewsWithIds.put(R.id.bill_header_action_button, 6);
        sViewsWithIds.put(R.id.bill_header_type_list, 7);
    }

    public final android.widget.TextView yjxjText;
    public final android.widget.TextView monthPayableText;
    public final android.widget.LinearLayout arrearsLayout;
    public final android.widget.TextView overdueText;
    public final android.widget.Spinner monthSpinner;
    public final android.widget.Button actionButton;
    public final cn.telvobex.support.view.NoScrollListView billTypeList;

    public BillHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight is slot 7, the fee-type list, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private BillHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.yjxjText = (android.widget.TextView) bindings[1];
        this.monthPayableText = (android.widget.TextView) bindings[2];
        this.arrearsLayout = (android.widget.LinearLayout) bindings[3];
        this.overdueText = (android.widget.TextView) bindings[4];
        this.monthSpinner = (android.widget.Spinner) bindings[5];
        this.actionButton = (android.widget.Button) bindings[6];
        // NoScrollListView is a support-library list type; a plain ListView under this id would
        // fail the cast.
        this.billTypeList = (cn.telvobex.support.view.NoScrollListView) bindings[7];
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, so any setVariable call returns false.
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
