/*
 * Maps the root and reply input of the included comment layout with mapBindings and tracks pending
 * work in a long of dirty bits. invalidateAll sets bit 0x1 and asks for a rebind, executeBindings
 * clears all bits, and hasPendingBindings reports whether any bit is set. The constructor ends
 * with invalidateAll, so a new binding starts out pending.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import cn.telvobex.feparks.R;

/**
 * Binding of the included layout include_comment_layout: its root and the reply input; the including bindings bind
 * no value into it; they only invalidate it and ask whether it has pending bindings.
 */
public class CommentLayoutBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reply_input, 1);
    }

    public final EditText replyInput;
    /**
     * Starts as -1L, with every bit set. The constructor's invalidateAll narrows it to 0x1 before
     * any caller can read it.
     */
    private long mDirtyFlags = -1L;

    public CommentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CommentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.replyInput = (EditText) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This lock pairs with the ones in invalidateAll and hasPendingBindings, so the flag is
        // always read and written under the same monitor.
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
        return false;
    }
}
