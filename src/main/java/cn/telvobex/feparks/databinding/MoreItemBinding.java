/*
 * Finds nine views of an item layout and passes eight of them to its base class, binding no data.
 * The root is found by tag and slots 1–8 by the ids in the static block. invalidateAll sets
 * mDirtyFlags to 1 and schedules a pass, and executeBindings just clears it. As a result,
 * hasPendingBindings is true until the first scheduled pass runs.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.chuangyu.R;

public class MoreItemBinding extends MoreItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    static {
        // The widget id uses the imported chuangyu R, and the other seven ids use
        // cn.telvobex.feparks.R.
        sViewsWithIds.put(R.id.widget, 1);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.title, 2);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.center_line, 3);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.sub_title, 4);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.more_layout, 5);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.more_title, 6);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.more_icon, 7);
        sViewsWithIds.put(cn.telvobex.feparks.R.id.bottom_line, 8);
    }

    public MoreItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not slot numbers (8, 3, 7, 5, 6, 4, 2, 1), and a
        // mismatch assigns the wrong field or fails the cast.
        super(bindingComponent, root, 0, (View) bindings[8], (View) bindings[3], (ImageView) bindings[7], (LinearLayout) bindings[5],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2], (RelativeLayout) bindings[1]);
        this.mRoot = (RelativeLayout) bindings[0];
        // Only the root was found by tag, so only its tag is cleared.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0;
            return pending;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Nothing is refreshed; clearing the flags ends the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
