/*
 * Exposes the title layout of the per_topic_main screen as a typed field, found by id once when
 * the binding is built; no variables are bound and no rebind ever has work.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import cn.telvobex.feparks.R;

/**
 * Binding of layout per_topic_main (part features3): the views that its code uses.
 */
public class TopicMainBinding2 extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_layout, 1);
    }

    public final View titleLayout;

    public TopicMainBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: the title layout goes to slot 1, and slot 0 holds the view whose tag the
        // private constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TopicMainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleLayout = (View) bindings[1];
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
        // Always false, so executePendingBindings finds nothing to do, and the empty invalidateAll
        // never changes that.
        return false;
    }
}
