/*
 * Maps the identity list and its add button out of the view tree with mapBindings. A dirty flag is
 * raised by invalidateAll and lowered by executeBindings. No variables or observable fields are
 * bound.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of change_identity_list (identity list and add button) (part features1).
 */
public class ChangeIdentityListBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * True from construction, so hasPendingBindings answers true until executeBindings has run
     * once. It is a plain boolean with no lock.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.identity_recycler_view, 1);
        sViewsWithIds.put(R.id.identity_add_button, 2);
    }

    public final cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView recyclerView;
    public final android.widget.Button addButton;

    public ChangeIdentityListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slot 0 plus slots 1 and 2, which sViewsWithIds gives to the recycler view
        // and the add button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ChangeIdentityListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView) bindings[1];
        this.addButton = (android.widget.Button) bindings[2];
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
        // The flag is raised before the rebind is requested, so a caller asking hasPendingBindings
        // right after this sees true.
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
