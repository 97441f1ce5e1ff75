/*
 * Binds an ActivityVO into a compact activity card: texts, a poster, an enrollment icon, and green
 * or red backgrounds picked by enrollment state. Construction maps twelve views, passes six to
 * ActivityItemBaseBinding, keeps six privately, and requests the first pass. setActivity stores
 * the item and sets a dirty bit. executeBindings consumes the bits under the lock, reads the
 * item's getters once, turns isEnroll into a boolean, and writes every view. Icon visibility and
 * poster loading are delegated to BindingUtils.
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

public class ActivityItemCompactBinding extends ActivityItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();

    static {
        // R.id.time_layout has no binding expression, so it is located by id and placed in slot
        // 11, later passed as layoutTime.
        sViewsWithIds.put(R.id.time_layout, 11);
    }
    /**
     * Views that ActivityItemBaseBinding does not declare, held privately and bound only here.
     */
    private final View viewStatus;
    private final ImageView ivEnrollStatus;
    private final TextView tvAddress;
    private final ImageView ivPoster;
    private final TextView tvStartTime;
    private final TextView tvOrganizer;

    public ActivityItemCompactBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 12 must exceed the highest slot used, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityItemCompactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[2]
            );
        // Removes the layout's binding tags from the tagged views; the time layout was found by id
        // and is skipped.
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
                // Bit 0x2 forces a full rebind, since executeBindings acts whenever dirtyFlags &
                // 0x3 is nonzero.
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
            // Bit 0x1 marks the item as changed; 0x1 & 0x3 = 0x1, so the next pass rewrites all
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields, so it always reports no change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps a setActivity call made during the
            // pass from being lost; it leaves new bits that trigger another pass.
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

        // Runs when the item bit or the full-rebind bit is set. The enrolled flag below is true
        // only for the exact string "1"; null, "0" or any other value, including a missing item,
        // yields false.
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
        // Every view is written when the mask matches. Both backgrounds get act_bg_green when
        // enrolled and act_bg_red otherwise, resolved against each view's context. Example:
        // isEnroll "1" gives green backgrounds and true to setVisible for the icon.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutAndroidViewColorActBgGreenRootLayoutAndroidViewColorActBgRed));
            TextViewBindingAdapter.setText(this.tvAddress, activityAddress);
            TextViewBindingAdapter.setText(this.tvName, activityStartDD);
            TextViewBindingAdapter.setText(this.tvOrganizer, activityOrganizer);
            TextViewBindingAdapter.setText(this.tvStartDate, activityStartMM);
            TextViewBindingAdapter.setText(this.tvStartTime, activityStartTime);
            TextViewBindingAdapter.setText(this.tvStatus, activityName);
            ViewBindingAdapter.setBackground(this.viewStatus, Converters.convertColorToDrawable(viewStatusAndroidViewColorActBgGreenViewStatusAndroidViewColorActBgRed));
            // BindingUtils.setVisible receives the enrolled flag for the enrollment icon.
            BindingUtils.setVisible(this.ivEnrollStatus, activityIsEnrollEI18n);

            // BindingUtils.loadImage receives the poster URL, which is null when no item is set.
            BindingUtils.loadImage(this.ivPoster, activityActivePosterUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Always returns false, so callers must use setActivity to supply the item.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
