/*
 * Exposes the views of the pay card pages' toolbar as fields: container, back, title, more and
 * close. The public constructor maps the views by id, and the private one casts slots 1 to 5,
 * clears the root's tag and marks a pending pass. The mark is a single dirty flag that
 * executeBindings only clears, since no value is bound.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/**
 * Binding of the included layout yft_toolbar_layout, the pay card pages' toolbar: the views the pages read
 * (container, back, title, more, close); the including bindings bind no value into it.
 */
public class RechargeViewModel extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.toolbar_back, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.toolbar_more, 4);
        sViewsWithIds.put(R.id.toolbar_close, 5);
    }

    public final LinearLayout toolbarContainer;
    public final ImageView toolbarBack;
    public final TextView toolbarTitle;
    public final ImageView toolbarMore;
    public final ImageView toolbarClose;
    /**
     * Starts with all bits set, so a binding reads as pending before the first pass; invalidateAll
     * sets it to 1 and executeBindings to 0, always under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public RechargeViewModel(DataBindingComponent bindingComponent, View root) {
        // Size 6 is slot 0 plus the five mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RechargeViewModel(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbarContainer = (LinearLayout) bindings[1];
        this.toolbarBack = (ImageView) bindings[2];
        this.toolbarTitle = (TextView) bindings[3];
        this.toolbarMore = (ImageView) bindings[4];
        this.toolbarClose = (ImageView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the toolbar takes no variables.
        return false;
    }
}
