/*
 * Binds an activity detail response to the text views and the join button of a detail screen
 * through Android data binding. The public constructor has mapBindings collect nine views from the
 * inflated root. Views with binding tags are found by tag, and the top bar and image mask are
 * found through the id table. It then passes them to ActivityDetailBinding2 and schedules a first
 * pass. setActivityDetail stores the response and raises a dirty bit. executeBindings, run later
 * by the framework, takes and clears the dirty bits under the lock and copies six string getters
 * into the views. The bits in mDirtyFlags are the only state shared between the setters and the
 * binding pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;

public class ActivityDetailBinding3 extends ActivityDetailBinding2 {

    private static final IncludedLayouts sIncludes =  null;
    /**
     * Maps ids of views without binding expressions to slots in the bindings array, so mapBindings
     * still returns them; here R.id.top goes to slot 7 and R.id.img_mask to slot 8.
     */
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top, 7);
        sViewsWithIds.put(R.id.img_mask, 8);
    }

    public ActivityDetailBinding3(DataBindingComponent bindingComponent, View root) {
        // 9 is the length of the bindings array, so every index the private constructor reads, 0
        // through 8, must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[8]
            , (TextView) bindings[5]
            , (Button) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[7]
            );
        // Clears the binding tags the layout put on the bound views so they act as plain views
        // afterwards; the id-mapped views in slots 7 and 8 carry no such tag and are skipped.
        this.nameText.setTag(null);
        this.headerLayout.setTag(null);
        this.dateText.setTag(null);
        this.joinButton.setTag(null);
        this.locationText.setTag(null);
        this.priceText.setTag(null);
        this.detailText.setTag(null);
        // Links the root to this binding, then invalidateAll marks everything dirty and requests
        // the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the full-rebind bit; it lies inside the 0x3
                // mask that executeBindings tests, so this alone rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has consumed the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivityDetail(ActivityDetailResponse activityDetail) {
        this.activityDetail = activityDetail;
        synchronized(this) {
            // Bit 0x1 records a new response; the next pass sees 0x1 & 0x3 = 0x1 and rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so a field change never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a setter that runs during the pass sets
            // fresh bits that start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityDetailJoinCountStr = null;
        java.lang.String activityDetailActiveOrganizer = null;
        java.lang.String activityDetailActiveName = null;
        java.lang.String activityDetailBtnStr = null;
        java.lang.String activityDetailActiveAddress = null;
        java.lang.String activityDetailStartTimeStr = null;
        ActivityDetailResponse activityDetail = this.activityDetail;

        // Example: after setActivityDetail only, dirtyFlags is 0x1 and the getters run; with a
        // null response all six strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activityDetail != null) {
                    // read activityDetail.joinCountStr
                    activityDetailJoinCountStr = activityDetail.getJoinCountStr();
                    // read activityDetail.activeOrganizer
                    activityDetailActiveOrganizer = activityDetail.getActiveOrganizer();
                    // read activityDetail.activeName
                    activityDetailActiveName = activityDetail.getActiveName();
                    // read activityDetail.btnStr
                    activityDetailBtnStr = activityDetail.getBtnStr();
                    // read activityDetail.activeAddress
                    activityDetailActiveAddress = activityDetail.getActiveAddress();
                    // read activityDetail.startTimeStr
                    activityDetailStartTimeStr = activityDetail.getStartTimeStr();
                }
        }
        // The same mask gates the writes, so a null response sets all six views to null text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, activityDetailJoinCountStr);
            TextViewBindingAdapter.setText(this.joinButton, activityDetailBtnStr);
            TextViewBindingAdapter.setText(this.locationText, activityDetailActiveOrganizer);
            TextViewBindingAdapter.setText(this.nameText, activityDetailActiveAddress);
            TextViewBindingAdapter.setText(this.priceText, activityDetailStartTimeStr);
            TextViewBindingAdapter.setText(this.detailText, activityDetailActiveName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so the response can only be supplied through setActivityDetail.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
