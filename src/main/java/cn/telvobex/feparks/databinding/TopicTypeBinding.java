/*
 * Gives the all-types screen its ListView as field d, found by id through mapBindings. No
 * variables are bound, and no rebind does any work.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import cn.telvobex.feparks.R;

/**
 * Binding of topic_v4_all_type, the list of all square types: the toolbar and the list (d), under the name its
 * screen reads.
 */
public class TopicTypeBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the list is mapped, so a size of 2 covers slot 0 and this one.
        sViewsWithIds.put(R.id.list_view, 1);
    }

    public final ListView d;

    public TopicTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TopicTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // If the view at list_view is not a ListView, this cast throws when the binding is
        // created.
        this.d = (ListView) bindings[1];
        ((View) bindings[0]).setTag(null);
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
