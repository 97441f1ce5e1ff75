/*
 * Captures three text views from an included header at construction and runs a one-bit dirty
 * cycle. invalidateAll sets the bit and asks for a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reports whether it is set. Every access to the flags
 * is synchronized on the binding, so the set, the clear and the check cannot interleave across
 * threads.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of the included layout new_act_join_enterprise_item_head: the title, limit and count texts that the join
 * detail screen fills; the including bindings only invalidate it and ask whether it has pending bindings.
 */
public class EnterpriseJoinHeadBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.limit_text, 2);
        sViewsWithIds.put(R.id.count_text, 3);
    }

    public final TextView titleText;
    public final TextView limitText;
    public final TextView countText;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public EnterpriseJoinHeadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EnterpriseJoinHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.limitText = (TextView) bindings[2];
        this.countText = (TextView) bindings[3];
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
            // Clearing the flags is all this binding does; the three texts keep whatever values
            // were last set on them directly.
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
        return false;
    }
}
