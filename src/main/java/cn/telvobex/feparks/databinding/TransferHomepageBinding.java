/*
 * Holds the transfer home screen's views: the toolbar as its own nested binding, four shortcut
 * labels and a RecyclerView. The toolbar view is bound through DataBindingUtil, so its back button
 * and title are reached through that child binding's fields. invalidateAll asks for a rebind that
 * changes nothing, and no bindings are ever reported pending.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of new_transfer_homepage (part features2): the views its screen reads.
 */
public class TransferHomepageBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.transfer_toolbar, 1);
        sViewsWithIds.put(R.id.shortcut_604, 2);
        sViewsWithIds.put(R.id.shortcut_607, 3);
        sViewsWithIds.put(R.id.shortcut_602, 4);
        sViewsWithIds.put(R.id.shortcut_606, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public final TransferToolbarBinding toolbar;
    public final android.widget.TextView shortcut604;
    public final android.widget.TextView shortcut607;
    public final android.widget.TextView shortcut602;
    public final android.widget.TextView shortcut606;
    public final android.support.v7.widget.RecyclerView recyclerView;

    public TransferHomepageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TransferHomepageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // bind returns the binding for the included toolbar view. Its generic result is cast to
        // TransferToolbarBinding on assignment, so a different binding class for that layout
        // throws ClassCastException here.
        this.toolbar = android.databinding.DataBindingUtil.bind((View) bindings[1]);
        this.shortcut604 = (android.widget.TextView) bindings[2];
        this.shortcut607 = (android.widget.TextView) bindings[3];
        this.shortcut602 = (android.widget.TextView) bindings[4];
        this.shortcut606 = (android.widget.TextView) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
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
        // Requests a pass that does nothing, since executeBindings is empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
