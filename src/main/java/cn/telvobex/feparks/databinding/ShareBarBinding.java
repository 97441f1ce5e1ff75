/*
 * Inflation-time binding for a share bar that has no data variables. The constructor maps fourteen
 * view slots, hands thirteen id-located views to CommonItemBinding and keeps the root
 * RelativeLayout itself. executeBindings only clears the dirty flags, so a binding pass changes no
 * view. hasPendingBindings reports true until the first pass has run.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ShareBarBinding extends CommonItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Every view other than the root is found by id, in slots 1 to 13. Slot 0 holds the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bottom_layout, 1);
        viewsWithIds.put(R.id.ll_share, 2);
        viewsWithIds.put(R.id.share_layout, 3);
        viewsWithIds.put(R.id.share_btn, 4);
        viewsWithIds.put(R.id.reply_layout, 5);
        viewsWithIds.put(R.id.show_reply, 6);
        viewsWithIds.put(R.id.thumbs_layout, 7);
        viewsWithIds.put(R.id.thumbs_up, 8);
        viewsWithIds.put(R.id.join_btn, 9);
        viewsWithIds.put(R.id.toolbar_layout_custom, 10);
        viewsWithIds.put(R.id.toolbar_title_icon, 11);
        viewsWithIds.put(R.id.toolbar_title_tv, 12);
        viewsWithIds.put(R.id.share_icon, 13);
    }

    /**
     * Starts with all bits set, then becomes 0x1 in the constructor. No setter here adds any other
     * bit.
     */
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    public ShareBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, indexed 0 to 13. The casts below depend on these indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private ShareBarBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base class in slot order 1, 9, 2, 5, 4, 13, 3, 6, 7, 8, 10, 11, 12. That
        // order must match the CommonItemBinding constructor's parameters.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1],
                (TextView) bindings[9],
                (LinearLayout) bindings[2],
                (FrameLayout) bindings[5],
                (TextView) bindings[4],
                (ImageView) bindings[13],
                (FrameLayout) bindings[3],
                (TextView) bindings[6],
                (FrameLayout) bindings[7],
                (CheckBox) bindings[8],
                (RelativeLayout) bindings[10],
                (ImageView) bindings[11],
                (TextView) bindings[12]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a pass, which does nothing but clear the flags.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clears the flags under the lock. With no values to bind, this is the pass's only
            // effect.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist for this layout, so every id is rejected.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
