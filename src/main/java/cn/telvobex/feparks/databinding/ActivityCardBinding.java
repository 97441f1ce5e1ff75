/*
 * Copies the text of an ActivityVO onto an activity card layout. The public constructor gathers 11
 * views from the inflated root into an array, and the private one hands them to the base class and
 * clears their tags. invalidateAll marks the binding dirty and asks for a rebind. executeBindings
 * then takes and clears the dirty bits under the object lock and, if bit 1 or 2 is set, writes six
 * strings from the activity field into the text views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.base.ActivityVO;
import cn.telvobex.support.view.progress.CircleProgressView;

public class ActivityCardBinding extends ActivityCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot in the bindings array for views that are found by id only; these take slots 7
     * to 10, while slots 0 to 6 are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_layout, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.circle_progress_layout, 9);
        sViewsWithIds.put(R.id.circleProgressbar, 10);
    }

    private final TextView mAddressText;
    private final TextView mFirstText;
    private final TextView mSecondText;
    private final TextView mThirdText;
    /**
     * Pending-change bits, guarded by synchronized(this). The -1 start value is replaced by 2 when
     * the constructor calls invalidateAll, so a new binding always has work pending.
     */
    private long mDirtyFlags = -1;

    public ActivityCardBinding(DataBindingComponent bindingComponent, View root) {
        // The count 11 is the highest slot used (10) plus one, so every cast in the private
        // constructor has an entry to read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View)bindings[8],
                (RelativeLayout)bindings[9], (CircleProgressView)bindings[10], (CardView)bindings[0],
                (TextView)bindings[2], (LinearLayout)bindings[7], (TextView)bindings[1]);
        this.cardView.setTag(null);
        this.startTimeText.setTag(null);
        this.mAddressText = (TextView)bindings[3];
        this.mAddressText.setTag(null);
        this.mFirstText = (TextView)bindings[4];
        this.mFirstText.setTag(null);
        this.mSecondText = (TextView)bindings[5];
        this.mSecondText.setTag(null);
        this.mThirdText = (TextView)bindings[6];
        this.mThirdText.setTag(null);
        this.activeNameText.setTag(null);
        setRootTag(root);
        // Comes after every view field is assigned, so the rebind it requests never reaches an
        // unset view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // take the pending dirty flags and clear them
        long mDirtyFlags;
        // Copying and then zeroing inside the lock means bits set by another thread during this
        // pass stay for the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String startTime = null;
        String address = null;
        ActivityVO activityVO = this.activity;
        String t2 = null;
        String t3 = null;
        String t1 = null;
        String activeName = null;
        long flag = mDirtyFlags & 3;

        if (flag != 0) {
            // With a null activity all six strings stay null, so the text views are set to null
            // rather than keeping the previous card's text.
            if (activityVO != null) {
                t2 = activityVO.getT2();
                t3 = activityVO.getT3();
                t1 = activityVO.getT1();
                activeName = activityVO.getActiveName();
                address = activityVO.getActiveAddress();
                startTime = activityVO.getStartTimeStr();
            }
        }

        if ((mDirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.startTimeText, startTime);
            TextViewBindingAdapter.setText(this.mAddressText, address);
            TextViewBindingAdapter.setText(this.mFirstText, t1);
            TextViewBindingAdapter.setText(this.mSecondText, t2);
            TextViewBindingAdapter.setText(this.mThirdText, t3);
            TextViewBindingAdapter.setText(this.activeNameText, activeName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone triggers every update, because the only view-update block checks mask 3.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, so this generic path sets no variable.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
