/*
 * Binds one joiner record to a row made of a check box and three text views. A caller passes the
 * record to setJoiner, which marks the row dirty and asks for a rebind. executeBindings later
 * reads the record once and writes its selected state, phone, job and real name into the views.
 * The dirty bits in mDirtyFlags are the only state that the setter, invalidateAll,
 * hasPendingBindings and executeBindings share, and each of them reads or writes those bits only
 * while holding the lock on the binding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.function.find.base.ActivityJoinerVO;

public class JoinerItemBinding3 extends JoinerItemBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    /**
     * Bit 0x1 means the joiner changed and bit 0x2 means everything must be redrawn. The
     * constructor's call to invalidateAll replaces the starting value with 0x2, so a fresh row
     * binds once even before setJoiner is called.
     */
    private long mDirtyFlags = -1L;

    public JoinerItemBinding3(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects five views from the inflated layout into an array indexed by the
        // numbers the layout gives them. This layout has no included layouts and no extra id
        // mappings.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private JoinerItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (CheckBox) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);

        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.checkBox.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.realNameTv.setTag(null);
        this.phoneTv.setTag(null);
        this.extraTv.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setJoiner(ActivityJoinerVO joiner) {
        this.joiner = joiner;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The bit set above is what makes the next executeBindings write the new values instead of
        // skipping them.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change is ignored and never triggers a
        // rebind.
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter call that arrives during
            // binding then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean isSelected = false;
        ActivityJoinerVO joiner = this.joiner;

        String realName = null;
        String phone = null;
        String job = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null joiner the box is unchecked and every text is set to null, which blanks
            // the row.
            if (joiner != null) {
                isSelected = joiner.isSelected();
                phone = joiner.getPhone();
                job = joiner.getJob();
                realName = joiner.getRealName();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isSelected);
            TextViewBindingAdapter.setText(this.realNameTv, realName);
            TextViewBindingAdapter.setText(this.phoneTv, phone);
            TextViewBindingAdapter.setText(this.extraTv, job);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is refused, so the joiner can only be supplied through setJoiner.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
