/*
 * Resolves thirteen views of the consumption detail page in one mapBindings walk. They are an
 * icon, the amount and body text, then a pay-method pair and four numbered label/value pairs. The
 * fields only give the page typed access to those views. No variables, observable fields or dirty
 * state exist, so executeBindings does nothing and hasPendingBindings is always false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of consume_detail_layout (part features2): the views its screen reads.
 */
public class ConsumeDetailBinding extends ViewDataBinding {

    /**
     * Maps each id to the array slot the constructor reads. head_icon takes 1 and the pairs follow
     * in order: first_label and first_value take 6 and 7, and fourth_value ends at 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_icon, 1);
        sViewsWithIds.put(R.id.amount_text, 2);
        sViewsWithIds.put(R.id.body_info_text, 3);
        sViewsWithIds.put(R.id.pay_method_label, 4);
        sViewsWithIds.put(R.id.pay_method_value, 5);
        sViewsWithIds.put(R.id.first_label, 6);
        sViewsWithIds.put(R.id.first_value, 7);
        sViewsWithIds.put(R.id.second_label, 8);
        sViewsWithIds.put(R.id.second_value, 9);
        sViewsWithIds.put(R.id.third_label, 10);
        sViewsWithIds.put(R.id.third_value, 11);
        sViewsWithIds.put(R.id.fourth_label, 12);
        sViewsWithIds.put(R.id.fourth_value, 13);
    }

    public final android.widget.ImageView headIcon;
    public final android.widget.TextView amountText;
    public final android.widget.TextView bodyInfoText;
    public final android.widget.TextView payMethodLabel;
    public final android.widget.TextView payMethodValue;
    public final android.widget.TextView firstLabel;
    public final android.widget.TextView firstValue;
    public final android.widget.TextView secondLabel;
    public final android.widget.TextView secondValue;
    public final android.widget.TextView thirdLabel;
    public final android.widget.TextView thirdValue;
    public final android.widget.TextView fourthLabel;
    public final android.widget.TextView fourthValue;

    public ConsumeDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 14 is the highest slot, 13, plus one for slot 0, which this constructor does not
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    /**
     * Casts each slot to its field's type. If a view in the layout has a different type than its
     * field, the cast throws a ClassCastException here.
     */
    private ConsumeDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headIcon = (android.widget.ImageView) bindings[1];
        this.amountText = (android.widget.TextView) bindings[2];
        this.bodyInfoText = (android.widget.TextView) bindings[3];
        this.payMethodLabel = (android.widget.TextView) bindings[4];
        this.payMethodValue = (android.widget.TextView) bindings[5];
        this.firstLabel = (android.widget.TextView) bindings[6];
        this.firstValue = (android.widget.TextView) bindings[7];
        this.secondLabel = (android.widget.TextView) bindings[8];
        this.secondValue = (android.widget.TextView) bindings[9];
        this.thirdLabel = (android.widget.TextView) bindings[10];
        this.thirdValue = (android.widget.TextView) bindings[11];
        this.fourthLabel = (android.widget.TextView) bindings[12];
        this.fourthValue = (android.widget.TextView) bindings[13];
        // Records this binding on root, so the binding can be looked up again from the root view.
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
        // Schedules a rebind that has nothing to update, because executeBindings is empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
