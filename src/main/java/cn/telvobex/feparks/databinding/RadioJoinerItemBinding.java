/*
 * Binds an ActivityJoinerVO into a selectable joiner row, writing its real name and phone into two
 * text views. setJoiner and invalidateAll mark dirty bits and request a rebind. executeBindings
 * consumes the bits under lock and rewrites both texts. The row's radio, modify and delete image
 * views are only captured by id here and passed to the base class.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.base.ActivityJoinerVO;

public class RadioJoinerItemBinding extends ActJoinItemBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView realNameTv;
    private final TextView phoneTv;
    // 0x1: joiner changed, 0x2: invalidate all
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is the row root, slots 1 and 2 are the tagged name and phone texts, and the ids
        // below fill slots 3 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_btn, 3);
        sViewsWithIds.put(R.id.modify, 4);
        sViewsWithIds.put(R.id.delected, 5);
    }

    public RadioJoinerItemBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, RadioJoinerItemBinding.sIncludes, RadioJoinerItemBinding.sViewsWithIds));
    }

    private RadioJoinerItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // No field is observed, so the count is 0. The base takes slot 5, delected, then root slot
        // 0 as joinerLayout, then slots 4 and 3.
        super(bindingComponent, root, 0, (ImageView) array[5], (RelativeLayout) array[0], (ImageView) array[4], (ImageView) array[3]);
        super.joinerLayout.setTag((Object) null);
        this.realNameTv = (TextView) array[1];
        this.realNameTv.setTag((Object) null);
        this.phoneTv = (TextView) array[2];
        this.phoneTv.setTag((Object) null);
        this.setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 so the first pass writes both texts.
        this.invalidateAll();
    }

    @Override
    public void setJoiner(final ActivityJoinerVO joiner) {
        // The joiner is stored before 0x1 is set, so the rebind reads it. A null joiner clears
        // both texts.
        super.joiner = joiner;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        // Property id 37 is sent to listeners before a rebind is requested.
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        String phone = null;
        String realName = null;
        synchronized (this) {
            // Reading and zeroing the flags under the lock keeps a joiner set during binding from
            // being dropped.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ActivityJoinerVO joiner = super.joiner;
        long joinerDirty = mDirtyFlags & 0x3L;
        // For example, flags 0x1 & 0x3 = 1 with a non-null joiner reads both fields. With a null
        // joiner they stay null, and the views are cleared.
        if (joinerDirty != 0L && joiner != null) {
            phone = joiner.getPhone();
            realName = joiner.getRealName();
        }
        if (joinerDirty != 0L) {
            TextViewBindingAdapter.setText(this.realNameTv, realName);
            TextViewBindingAdapter.setText(this.phoneTv, phone);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough to rewrite both texts, so the flags are assigned rather than
            // combined.
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * No id is accepted, so the joiner must be set through setJoiner.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
