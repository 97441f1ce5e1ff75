/*
 * Finds the single card-background ImageView of its layout by id and exposes it as ivCardBg. With
 * no variables, setVariable returns false for every id and executeBindings is empty, so the
 * binding only serves as a typed view holder.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of widget_empty_holder_layout (the empty widget (its card background picture)) (part floorviews).
 */
public class BaseEmptyBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.empty_widget_card_bg, 1);
    }

    public final android.widget.ImageView ivCardBg;

    public BaseEmptyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has two slots: index 1, which sViewsWithIds maps, and index 0, which this
        // class never reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private BaseEmptyBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivCardBg = (android.widget.ImageView) bindings[1];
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
        // Requests a rebind pass, which runs the empty executeBindings and so leaves the image
        // unchanged.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
