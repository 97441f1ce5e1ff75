/*
 * Gives a topic list row its number and title text views as typed fields, found by id once when
 * the binding is built; no data is bound to them.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_new_list_item_layout (part features3): the views that its code uses.
 */
public class TopicNewListItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.number, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public final TextView number;
    public final TextView title;

    public TopicNewListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: number in 1, title in 2, and slot 0 for the view whose tag the private
        // constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TopicNewListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.number = (TextView) bindings[1];
        this.title = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from the view later, for example
        // through DataBindingUtil.getBinding.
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
