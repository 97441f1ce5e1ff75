/*
 * Holds the one button of a fragment layout and binds no data. It finds the button directly by id
 * instead of through a binding map, and keeps only a dirty flag so the library's rebind cycle has
 * something to check.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of rushbuy_one_yuan_goods_record_main_fragment: the button that opens the purchase records.
 */
public class OneYuanGoodsRecordMainFragmentBinding extends ViewDataBinding {
    public final android.widget.Button actionButton;
    private boolean dirty = true;

    public OneYuanGoodsRecordMainFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the layout has no view with this id, and the final field
        // then stays null.
        this.actionButton = (android.widget.Button) root.findViewById(R.id.action_button);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        // No views depend on data, so a pass only clears the flag that invalidateAll set.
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
