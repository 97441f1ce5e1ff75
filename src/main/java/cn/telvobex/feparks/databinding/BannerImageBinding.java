/*
 * Binds one BannerVO to a layout made of a single ImageView. setBanner stores the banner and marks
 * it dirty. executeBindings later reads imgPath and hands it to BindingUtils.loadImageCenter. The
 * constructor's invalidateAll makes the first pass run even with no banner set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.banner.BannerVO;

public class BannerImageBinding extends BaseBannerImageBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views are found by id; the only bound view, slot 0, is the root ImageView.
    sViewsWithIds = null;
  }

  // 0x1: banner changed, 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public BannerImageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private BannerImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[0]);
    this.imageView.setTag(null);
    setRootTag(root);
    // The mask becomes 0x2, so the first pass loads whatever path is present, null included.
    invalidateAll();
  }

  @Override
  public void setBanner(BannerVO banner) {
    this.banner = banner;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // BR id of the bound variable
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Reset under the lock so a banner set mid-pass schedules another pass.
      mDirtyFlags = 0;
    }
    String bannerImgPath = null;
    BannerVO banner = this.banner;

    if ((dirtyFlags & 0x3L) != 0) {


      if (banner != null) {
        // read banner.imgPath
        bannerImgPath = banner.getImgPath();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // A null banner passes a null path here; a changed banner always reloads, even if the path
      // is the same.
      BindingUtils.loadImageCenter(this.imageView, bannerImgPath);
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
     * Returns false for every id; setBanner is the only entry point for data.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
