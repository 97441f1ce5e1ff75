/*
 * Holds the title, the inner list and the more control of a subjects row as typed fields, found by
 * id once when the binding is built. The inner list is a RecyclerView that callers fill; the more
 * control is typed only as View, so callers can attach a click listener but make no
 * widget-specific calls. Nothing is bound.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_new_subjects_item_layout (part features3): the views that its code uses.
 */
public class TopicNewSubjectsItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Title in slot 1, list in 2, more in 3 of the four-slot array.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.more, 3);
    }

    public final TextView title;
    public final RecyclerView recyclerView;
    public final View more;

    public TopicNewSubjectsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TopicNewSubjectsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.more = (View) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Lets the binding be found later from the root view.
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
