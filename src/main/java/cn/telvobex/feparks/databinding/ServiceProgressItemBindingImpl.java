/*
 * Fills one service progress row from a ServiceProgressVO, with its title and time in two text
 * views. The constructor collects the row's views, clears their tags and queues a first bind, and
 * executeBindings copies and clears the flags under a lock, reads the item and writes both texts.
 * A null item binds both views with null text.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ServiceProgressVO;

public class ServiceProgressItemBindingImpl extends ServiceProgressItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the process view is found by id, in slot 3; it has no bound expression.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.process, 3);
    }
    private final LinearLayout mboundView0;

    public ServiceProgressItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in 0, the title and time in 1 and 2, and the id-only view in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ServiceProgressItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is slot 3, then 2, then 1, which matches the superclass's parameter order
        // rather than slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Queues the first bind after every reference is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-rebind bit alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The lock makes the copy and the reset one step, so a change made during binding is
            // not lost.
            mDirtyFlags = 0;
        }
        ServiceProgressVO progress = mProgress;
        String progressTitle = null;
        String progressTime = null;

        // Either the changed bit or the full-rebind bit triggers the reads; with a null item both
        // strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (progress != null) {
                    // read progress.title
                    progressTitle = progress.getTitle();
                    // read progress.time
                    progressTime = progress.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, progressTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, progressTitle);
        }
    }
    // dirty flag: bit 0x1 progress changed, bit 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Always false; this method never accepts a variable.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
