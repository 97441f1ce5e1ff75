/*
 * Fills an activity list card from an ActivityVO: several texts, a poster image, an enrollment
 * icon, and two backgrounds whose color depends on enrollment state. The constructor maps twelve
 * views from the inflated root, hands six of them to ActivityItemBaseBinding and keeps six in
 * private fields, then schedules a first pass. setActivity stores the item and raises a dirty bit.
 * executeBindings clears the bits under the lock, reads eight getters, derives an enrolled flag
 * from the isEnroll string, and applies everything to the views. BindingUtils shows or hides the
 * icon and loads the poster.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.base.ActivityVO;
import cn.telvobex.support.component.BindingUtils;

public class ActivityItemBinding2 extends ActivityItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        // Only the time layout is found by id; it lands in slot 11, which the constructor passes
        // as layoutTime.
        sViewsWithIds.put(R.id.time_layout, 11);
    }
    /**
     * Views used only by this layout, kept here because the base class does not declare them.
     */
    private final View viewStatus;
    private final ImageView ivEnrollStatus;
    private final TextView tvAddress;
    private final ImageView ivPoster;
    private final TextView tvStartTime;
    private final TextView tvOrganizer;

    public ActivityItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 12 slots cover indices 0 through 11, the highest being the id-mapped time layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[2]
            );
        // Clears the layout's binding tags on each tagged view; layoutTime in slot 11 is id-mapped
        // and has none, so it is not touched.
        this.cardView.setTag(null);
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.viewStatus = (View) bindings[1];
        this.viewStatus.setTag(null);
        this.ivEnrollStatus = (ImageView) bindings[10];
        this.ivEnrollStatus.setTag(null);
        this.tvAddress = (TextView) bindings[3];
        this.tvAddress.setTag(null);
        this.ivPoster = (ImageView) bindings[7];
        this.ivPoster.setTag(null);
        this.tvStartTime = (TextView) bindings[8];
        this.tvStartTime.setTag(null);
        this.tvOrganizer = (TextView) bindings[9];
        this.tvOrganizer.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it falls inside the 0x3 mask tested by
                // executeBindings, so every view is rewritten.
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
    public void setActivity(ActivityVO activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 0x1 records a new item; the next pass sees 0x1 & 0x3 = 0x1 and rebinds all
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing triggers a rebind except setActivity and
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a concurrent setActivity start a
            // new pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rootLayoutAndroidViewColorActBgGreenRootLayoutAndroidViewColorActBgRed = 0;
        java.lang.String activityStartTime = null;
        java.lang.String activityOrganizer = null;
        java.lang.String activityIsEnroll = null;
        java.lang.String activityActivePosterUrl = null;
        int viewStatusAndroidViewColorActBgGreenViewStatusAndroidViewColorActBgRed = 0;
        cn.telvobex.feparks.function.find.base.ActivityVO activity = this.activity;
        java.lang.String activityStartDD = null;
        java.lang.String activityStartMM = null;
        java.lang.String activityName = null;
        java.lang.String activityAddress = null;
        boolean activityIsEnrollEI18n = false;

        // Either the item bit or the full-rebind bit opens this block. The enrolled flag computed
        // below is true only when isEnroll is exactly "1"; a null item or a null isEnroll gives
        // false, because "1".equals(null) is false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // read activity.startDD
                    activityStartDD = activity.getActiveStartDD();
                    // read activity.name
                    activityName = activity.getActiveName();
                    // read activity.address
                    activityAddress = activity.getActiveAddress();
                    // read activity.startTime
                    activityStartTime = activity.getActiveStartTime();
                    // read activity.organizer
                    activityOrganizer = activity.getActiveOrganizer();
                    // read activity.startMM
                    activityStartMM = activity.getActiveStartMM();
                    // read activity.activePosterUrl
                    activityActivePosterUrl = activity.getActivePosterUrl();
                    // read activity.isEnroll
                    activityIsEnroll = activity.getIsEnroll();
                }


                // read "1".equals(activity.isEnroll)
                activityIsEnrollEI18n = "1".equals(activityIsEnroll);
            if((dirtyFlags & 0x3L) != 0) {
                if(activityIsEnrollEI18n) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read "1".equals(activity.isEnroll) ? @color/act_bg_green : @color/act_bg_red
                rootLayoutAndroidViewColorActBgGreenRootLayoutAndroidViewColorActBgRed = ((activityIsEnrollEI18n) ? (getColorFromResource(this.rootLayout, R.color.act_bg_green)) : (getColorFromResource(this.rootLayout, R.color.act_bg_red)));
                // read "1".equals(activity.isEnroll) ? @color/act_bg_green : @color/act_bg_red
                viewStatusAndroidViewColorActBgGreenViewStatusAndroidViewColorActBgRed = ((activityIsEnrollEI18n) ? (getColorFromResource(this.viewStatus, R.color.act_bg_green)) : (getColorFromResource(this.viewStatus, R.color.act_bg_red)));
        }
        // With the mask set, every view is written, and both backgrounds become a ColorDrawable of
        // act_bg_green when enrolled and act_bg_red otherwise. Example: isEnroll "0" gives red on
        // rootLayout and viewStatus and passes false to setVisible for the icon.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutAndroidViewColorActBgGreenRootLayoutAndroidViewColorActBgRed));
            TextViewBindingAdapter.setText(this.tvAddress, activityAddress);
            TextViewBindingAdapter.setText(this.tvName, activityStartDD);
            TextViewBindingAdapter.setText(this.tvOrganizer, activityOrganizer);
            TextViewBindingAdapter.setText(this.tvStartDate, activityStartMM);
            TextViewBindingAdapter.setText(this.tvStartTime, activityStartTime);
            TextViewBindingAdapter.setText(this.tvStatus, activityName);
            ViewBindingAdapter.setBackground(this.viewStatus, Converters.convertColorToDrawable(viewStatusAndroidViewColorActBgGreenViewStatusAndroidViewColorActBgRed));
            // The enrolled flag drives the enrollment icon through BindingUtils.setVisible.
            BindingUtils.setVisible(this.ivEnrollStatus, activityIsEnrollEI18n);

            // The poster URL, null when there is no item, goes to BindingUtils.loadImage.
            BindingUtils.loadImage(this.ivPoster, activityActivePosterUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so the item can only arrive through setActivity.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
