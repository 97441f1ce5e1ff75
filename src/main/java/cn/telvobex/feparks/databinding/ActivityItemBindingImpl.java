/*
 * Fills one activity list row from an ActivityVO. The constructor collects the row's views into an
 * array and clears their binding tags, then asks for a first bind. executeBindings copies the
 * dirty flags and clears them under a lock, reads the activity's fields and pushes them into the
 * text and image views. A null activity still binds, with null text and a null URL.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.base.ActivityVO;

public class ActivityItemBindingImpl extends ActivityItemBinding  {

    /**
     * No included layouts, so mapBindings has only tagged views and the id table below to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no bound expression to their slots in the bindings array: read
     * to 7 and username to 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.read, 7);
        sViewsWithIds.put(R.id.username, 8);
    }
    private final RelativeLayout mboundView0;

    public ActivityItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 to 6 hold the tagged views and 7 to 8 the id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not in slot order; for example the
        // third argument is slot 6 and the sixth is slot 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[8]
            );
        // Clearing the tags that mapBindings matched keeps those tag values from being seen again.
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.addressText.setTag(null);
        this.timeText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summaryText.setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        // Runs last, once every view field is assigned, so the first binding pass finds no null
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so it also replaces the all-ones starting value with
                // just the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter or from invalidateAll.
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
        // The snapshot and the reset happen in one lock, so a flag set while binding is running
        // stays in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityVO activity = mActivity;
        String activityJoinCount = null;
        String activityVOActivityActivePosterUrl = null;
        String activityGetStartTimeStr = null;
        String activityVOActivityActiveName = null;
        String activityGetCommentCount = null;

        // 0x3 covers both the activity-changed bit and the full-rebind bit, so either one triggers
        // the reads.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity.joinCount
                    activityJoinCount = activity.getJoinCount();
                    // read activity.activeName
                    activityVOActivityActiveName = activity.getActiveName();
                    // read activity.activePosterUrl
                    activityVOActivityActivePosterUrl = activity.getActivePosterUrl();
                    // read activity.startTimeStr
                    activityGetStartTimeStr = activity.getStartTimeStr();
                    // read activity.commentCount
                    activityGetCommentCount = activity.getCommentCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The same poster URL feeds two custom adapters, the cover image here and the
                // badge image below.
                cn.telvobex.support.component.BindingAdapter.imageView_url(this.coverImage, activityVOActivityActivePosterUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, activityVOActivityActiveName);
            // Comment count goes to addressText, join count to timeText and start time to
            // summaryText; keep this mapping if the layout changes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, activityGetCommentCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, activityJoinCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, activityGetStartTimeStr);
                cn.telvobex.support.component.BindingAdapter.imageView_badge(this.badgeImage, activityVOActivityActivePosterUrl);
        }
    }
    // dirty flag: bit 0x1 activity changed, bit 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so assigning a variable through this generic entry point never
     * succeeds.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
