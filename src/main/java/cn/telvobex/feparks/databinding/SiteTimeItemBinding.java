/*
 * Binds a site time slot row. The constructor maps four views, passes the delete button and root
 * layout to SiteTimeBindingBase and keeps two text views. executeBindings shows the inherited
 * mSiteTime's parent name and a start-end time range. setSiteTime and invalidateAll only set dirty
 * bits and schedule that pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class SiteTimeItemBinding extends SiteTimeBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The delete button is located by id into slot 3, so it is neither untagged nor written here.
    sViewsWithIds.put(R.id.btn_del, 3);
  }
  // views
  private final TextView parentNameView;
  private final TextView timeRangeView;

  // dirty flags: 0x1 site time changed, 0x2 invalidate all
  private long mDirtyFlags = -1L;

  public SiteTimeItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SiteTimeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        );
    // : root
    this.rootLayout.setTag(null);
    // : parentNameView
    this.parentNameView = (android.widget.TextView) bindings[1];
    this.parentNameView.setTag(null);
    // : timeRangeView
    this.timeRangeView = (android.widget.TextView) bindings[2];
    this.timeRangeView.setTag(null);
    // Registers this binding on the root view before the first invalidateAll schedules a full
    // bind.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under one lock, so a setSiteTime arriving mid-pass leaves
      // its bit for the next run.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String java_langStringSiteTimeStartTime = null;
    cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO siteTime = mSiteTime;
    java.lang.String siteTimeParentName = null;
    java.lang.String siteTimeStartTime = null;
    java.lang.String java_langStringSiteTimeStartTimeSiteTimeEndTime = null;
    java.lang.String siteTimeEndTime = null;

    // Example: startTime 09:00 and endTime 10:30 give 09:00-10:30. With a null siteTime both parts
    // are null and the range reads null-null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (siteTime != null) {
            // read siteTime.startTime
            siteTimeStartTime = siteTime.getStartTime();
            // read siteTime.parentName
            siteTimeParentName = siteTime.getParentName();
            // read siteTime.endTime
            siteTimeEndTime = siteTime.getEndTime();
        }


        // read (siteTime.startTime) + ("-")
        java_langStringSiteTimeStartTime = (siteTimeStartTime) + ("-");
        // read (siteTime.startTime) + ("-") + (siteTime.endTime)
        java_langStringSiteTimeStartTimeSiteTimeEndTime = (java_langStringSiteTimeStartTime) + (siteTimeEndTime);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both texts are rewritten on any dirty pass, whether it came from setSiteTime or from
        // invalidateAll.
        TextViewBindingAdapter.setText(this.parentNameView, siteTimeParentName);
        TextViewBindingAdapter.setText(this.timeRangeView, java_langStringSiteTimeStartTimeSiteTimeEndTime);
    }
  }
  @Override
  public void setSiteTime(cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO SiteTime) {
    this.mSiteTime = SiteTime;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Fires the property-change notification with the variable's id, then schedules the rebind.
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never arrive.
    return false;
  }

    /**
     * Returns false for every id, so the site time must be set through setSiteTime.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
