/*
 * Finds the item's title view with mapBindings and exposes it as a final field. There are no
 * state, variables or observable fields, so executeBindings and invalidateAll do nothing and
 * hasPendingBindings is always false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_choiceness_more_item_holder_layout (part features3): the views that its code uses.
 */
public class ChoicenessMoreItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
    }

    public final TextView title;

    public ChoicenessMoreItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2: slot 0 for the view whose tag the constructor clears, and slot 1 for title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ChoicenessMoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // The line above reads slot 0 as a View and clears its tag, so slot 0 must hold a view
        // once mapBindings returns. This call then stores the binding on root.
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
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
