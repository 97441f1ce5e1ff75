/*
 * Binds one participant record to a list row by writing its real name, phone and job into three
 * text views. setActivityJoiner stores the record, raises a dirty bit and schedules a rebind.
 * executeBindings clears the bits under the lock before it reads the record, so a change made
 * during a pass marks the next pass instead of being lost. Views in slots 4 and 5 are found by id,
 * slots 1 to 3 by the layout's binding tags, and slot 0 is the root.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

public class JoinerItemBinding4 extends ActivityJoinerItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.del, 4);
        sViewsWithIds.put(R.id.edit, 5);
    }

    /**
     * Starts with every bit set, so binding counts as pending until the constructor's
     * invalidateAll narrows it; bit 0x1 marks a new record and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1;
    private final android.widget.RelativeLayout mRootLayout;

    public JoinerItemBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a six-slot array, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private JoinerItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mRootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        this.secondTitleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills the row even before a record is
        // set.
        invalidateAll();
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

    @Override
    public void setActivityJoiner(cn.telvobex.feparks.function.find.base.ActivityJoinerVO activityJoiner) {
        this.mActivityJoiner = activityJoiner;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneText = null;
        java.lang.String phoneTextjobText = null;
        java.lang.String activityJoinerjoiner = null;
        cn.telvobex.feparks.function.find.base.ActivityJoinerVO activityJoiner = this.mActivityJoiner;

        // Mask 0x3 accepts either a new record or a full invalidation. With a null record all
        // three strings stay null, and the text views are set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activityJoiner != null) {
                    phoneText = activityJoiner.getPhone();
                    activityJoinerjoiner = activityJoiner.getJob();
                    phoneTextjobText = activityJoiner.getRealName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The real name goes to iconImage, the phone to nameText and the job to
            // secondTitleText, matching what the getters above put into each local.
            TextViewBindingAdapter.setText(this.iconImage, phoneTextjobText);
            TextViewBindingAdapter.setText(this.nameText, phoneText);
            TextViewBindingAdapter.setText(this.secondTitleText, activityJoinerjoiner);
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
