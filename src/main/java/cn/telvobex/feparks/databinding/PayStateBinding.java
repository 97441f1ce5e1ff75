/*
 * Finds the code layout and action button of the pay state layout by id and exposes them, binding
 * no data. PayFragmentBinding holds two instances of it, one per state view, each with its own
 * fields. invalidateAll schedules a rebind, but executeBindings is empty and hasPendingBindings is
 * always false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of pay_state_layout (part features2): the views its screen reads.
 */
public class PayStateBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.code_layout, 1);
        sViewsWithIds.put(R.id.action_btn, 2);
    }

    public final android.widget.LinearLayout codeLayout;
    public final android.widget.Button actionBtn;

    public PayStateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slot 0 and the two mapped slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PayStateBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.codeLayout = (android.widget.LinearLayout) bindings[1];
        this.actionBtn = (android.widget.Button) bindings[2];
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view.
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
