/*
 * Binds a BannerVO to a grid banner cell. setBanner stores the banner, sets a dirty bit and
 * requests a rebind. The later executeBindings pass reads the title, image URL and label tag and
 * writes them to the image, label and title views. A long bit mask, guarded by the instance lock,
 * records that a pass is due. Because no observable fields are tracked, only setBanner or
 * invalidateAll start a new pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.banner.BannerVO;

public class BannerGridAltBinding extends BaseBannerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The view with this id fills slot 4 of the bindings array; slots 0 to 3 come from the views
    // the layout tags for binding.
    sViewsWithIds.put(R.id.main_gird_layout, 4);
  }

  private final RelativeLayout mContainer;
  private final TextView mLabelView;
  // 0x1: banner changed, 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public BannerGridAltBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BannerGridAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[4],
        (TextView) bindings[3]);
    this.imageView.setTag(null);
    this.mContainer = (RelativeLayout) bindings[0];
    this.mContainer.setTag(null);
    this.mLabelView = (TextView) bindings[2];
    this.mLabelView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Sets the mask to 0x2 so the first pass writes every view even if setBanner is never called.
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
    // The local field count is 0, so no field change can ever force a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are read and cleared in one locked step. A setBanner arriving during this pass
      // therefore sets a fresh bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String bannerImgurl = null;
    boolean labelViewIsShow = false;
    BannerVO banner = this.banner;
    String bannerTitle = null;
    String bannerLabel_tag = null;

    if ((dirtyFlags & 0x3L) != 0) {


      if (banner != null) {
        // read banner.title
        bannerTitle = banner.getTitle();
        // read banner.imgurl
        bannerImgurl = banner.getImgurl();
        // read banner.label_tag
        bannerLabel_tag = banner.getLabel_tag();
      }


      // read "1".equals(banner.label_tag)
      labelViewIsShow = "1".equals(bannerLabel_tag);
      if ((dirtyFlags & 0x3L) != 0) {
        if (labelViewIsShow) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null banner all three values stay null and the label flag stays false. A label_tag
      // of "1" shows the label; "0" or null sets it GONE.
      BindingUtils.loadImage(this.imageView, bannerImgurl);
      this.mLabelView.setVisibility(labelViewIsShow ? View.VISIBLE : View.GONE);
      TextViewBindingAdapter.setText(this.titleView, bannerTitle);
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
     * Every variable id is reported as unhandled, so the banner can only be supplied through
     * setBanner.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
