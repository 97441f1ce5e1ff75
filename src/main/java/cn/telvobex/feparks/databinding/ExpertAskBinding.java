/*
 * Exposes the single question field of its layout, found once by mapBindings at construction. It
 * has no variables, so setVariable rejects every id, executeBindings does nothing, and no binding
 * is ever pending.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import cn.telvobex.feparks.R;

/**
 * Binding of expert_publish (part service): the question that the user asks an expert.
 */
public class ExpertAskBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_edit, 1);
    }

    public final EditText contentEdit;

    public ExpertAskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 2 makes room for slot 0 and for the content field at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ExpertAskBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentEdit = (EditText) bindings[1];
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
        // This only schedules a rebind, which has nothing to apply because nothing is tracked as
        // dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
