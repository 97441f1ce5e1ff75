/*
 * Fills an activity list item from an ActivityVO. setActivity stores the item and marks bit 0x1
 * dirty. executeBindings later derives the title, the time range, the place, the quota text, the
 * sign-up text, the poster and three visibilities, then writes them into the views. Bit 0x2 is the
 * invalidate-all bit set by the constructor, so the first pass binds even before any activity is
 * set. The setter and the binding pass share the dirty flags and touch them only while
 * synchronized on this.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

public class ActivityItemBinding4 extends ActivityItemBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views that are looked up by id but carry no binding expression
    static {
        sViewsWithIds.put(R.id.head_view, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.iv_sign_up, 12);
        sViewsWithIds.put(R.id.ll_name, 13);
        sViewsWithIds.put(R.id.address, 14);
        sViewsWithIds.put(R.id.actviity_state_layout, 15);
        sViewsWithIds.put(R.id.activity_state_icon, 16);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces that value with
     * 0x2.
     */
    private long dirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout sectionLayout;
    private final android.widget.TextView timeView;
    private final android.widget.TextView placeView;
    private final android.widget.LinearLayout addressLayout;
    private final android.widget.TextView quotaView;
    private final android.widget.TextView signUpView;

    public ActivityItemBinding4(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: 0 is the root, 1 to 9 are the views found by their binding tags, and 10
        // to 16 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view that carries an expression has its lookup tag cleared once it has been
        // captured, so that only the root keeps a tag, which setRootTag sets.
        this.rootLayout.setTag(null);
        this.sectionLayout = (android.widget.LinearLayout) bindings[1];
        this.sectionLayout.setTag(null);
        this.timeView = (android.widget.TextView) bindings[4];
        this.timeView.setTag(null);
        this.placeView = (android.widget.TextView) bindings[5];
        this.placeView.setTag(null);
        this.addressLayout = (android.widget.LinearLayout) bindings[7];
        this.addressLayout.setTag(null);
        this.quotaView = (android.widget.TextView) bindings[8];
        this.quotaView.setTag(null);
        this.signUpView = (android.widget.TextView) bindings[9];
        this.signUpView.setTag(null);
        // These three inherited views also carry expressions, so their tags are cleared too;
        // executeBindings writes the name, the poster and the quota visibility into them.
        this.mLabelText.setTag(null);
        this.mArrowImage.setTag(null);
        this.mSeparator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Stores the item and marks bit 0x1, then notifies observers and schedules a rebind; no view
     * changes until executeBindings runs.
     */
    @Override
    public void setActivity(cn.telvobex.feparks.function.find.base.ActivityVO Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        // The flags are snapshotted and zeroed under the lock, so a setActivity call that arrives
        // during this pass sets a fresh bit and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.telvobex.feparks.function.find.base.ActivityVO activity = this.mActivity;
        int sectionLayoutVisibility = 0;
        int quotaVisibility = 0;
        java.lang.String activityStartTimeStr = null;
        java.lang.String timeText = null;
        java.lang.String placeText = null;
        java.lang.String quotaText = null;
        java.lang.String signUpText = null;
        java.lang.String activityActiveName = null;
        java.lang.String activityActivePosterUrl = null;

        // Runs only when the activity changed (0x1) or everything was invalidated (0x2); otherwise
        // nothing is recomputed or written.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean activityHistorys = false;
            boolean activityIsSectionLayoutHisto = false;
            java.lang.String activityActiveAddress = null;
            java.lang.String activityEndTimeStr1 = null;
            int activityActiveTotalPerson = 0;

                // With a null activity every value keeps its default: both flags are false, the
                // total is 0, and the time and place strings end in the literal text null produced
                // by string concatenation.
                if (activity != null) {
                    activityActiveName = activity.getActiveName();
                    activityHistorys = activity.isHistorys();
                    activityIsSectionLayoutHisto = activity.isFirstHistoryItem();
                    activityStartTimeStr = activity.getStartTimeStr();
                    activityActiveAddress = activity.getActiveAddress();
                    activityActiveTotalPerson = activity.getTotalPerson();
                    activityActivePosterUrl = activity.getActivePosterUrl();
                    activityEndTimeStr1 = activity.getEndTimeStr();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(activityHistorys) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(activityIsSectionLayoutHisto) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // When isHistorys is true the sy_hdyjs text is shown; in every other case the
            // sy_shhrjxz text is shown.
            if (activityHistorys) {
                signUpText = "" + signUpView.getResources().getString(R.string.sy_hdyjs);
            } else {
                signUpText = "" + signUpView.getResources().getString(R.string.sy_shhrjxz);
            }
            // The label, a fixed separator character and the start time; the end time is appended
            // below after a dash.
            java.lang.String startTimeText = timeView.getResources().getString(R.string.sy_time) + "\uff1a" + activityStartTimeStr;
            placeText = placeView.getResources().getString(R.string.sy_place) + "\uff1a" + activityActiveAddress;
            // Example: a total of 30 makes the address row and the separator visible, and the
            // quota text becomes the fixed prefix, then 30, then the sy_rbmcj string. A total of 0
            // or less hides both views, although the text is still written.
            boolean activityActiveTotalPersonGtI = activityActiveTotalPerson > 0;
            java.lang.String quotaPrefix = "\u9650" + activityActiveTotalPerson;
            if((dirtyFlags & 0x3L) != 0) {
                if(activityActiveTotalPersonGtI) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            quotaVisibility = activityActiveTotalPersonGtI ? View.VISIBLE : View.GONE;
            timeText = startTimeText + " \u2014 " + activityEndTimeStr1;
            quotaText = "" + quotaPrefix + quotaView.getResources().getString(R.string.sy_rbmcj);
            // The section header is VISIBLE only when isFirstHistoryItem is true and GONE
            // otherwise.
            sectionLayoutVisibility = activityIsSectionLayoutHisto ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.sectionLayout.setVisibility(sectionLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.placeView, placeText);
            // The address row and the inherited separator share the quota visibility, so they
            // appear or disappear together.
            this.addressLayout.setVisibility(quotaVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quotaView, quotaText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signUpView, signUpText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mLabelText, activityActiveName);
            // The poster URL goes through BindingUtils.loadBannerImage into the inherited image
            // view; a null activity passes a null URL.
            cn.telvobex.support.component.BindingUtils.loadBannerImage(this.mArrowImage, activityActivePosterUrl);
            this.mSeparator.setVisibility(quotaVisibility);
        }
    }

    /**
     * Overwrites all flags with 0x2 instead of adding to them, then schedules a rebind; 0x2 lies
     * inside the 0x3 mask, so the next pass recomputes every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false, so the activity can be supplied only through setActivity and not
     * through the generic variable path.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
