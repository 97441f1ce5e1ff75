/*
 * Finds the service sections container and the add-topic button by id and tracks whether a rebind
 * is due with a plain boolean. The flag starts true, is set back to true by each invalidateAll,
 * and becomes false when executeBindings runs, which binds nothing since there are no variables.
 * Unlike the long flags in the other bindings, it is read and written without a lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of per_service_new (all applications: sections and the add-topic button) (part features1).
 */
public class PerServiceNewBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * True before any rebind, so hasPendingBindings reports pending from construction even though
     * the constructor never calls invalidateAll.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.service_content_layout, 1);
        sViewsWithIds.put(R.id.add_topic_button, 2);
    }

    public final android.widget.LinearLayout contentLayout;
    public final android.widget.ImageView addTopicButton;

    public PerServiceNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PerServiceNewBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.addTopicButton = (android.widget.ImageView) bindings[2];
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
        dirty = false;
    }

    @Override
    public void invalidateAll() {
        // Set before requestRebind so a check made before the rebind runs already sees pending
        // work.
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
