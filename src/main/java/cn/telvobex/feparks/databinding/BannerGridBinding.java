/*
 * Binds a BannerVO to a grid banner cell, with the same flow as the other grid binding. setBanner
 * stores the value, ORs in a dirty bit, and requests a rebind. executeBindings then snapshots the
 * mask and writes the image URL, the label visibility and the title. Both the constructor and
 * invalidateAll set the full-rebind bit, so the views are filled once even before any banner
 * arrives.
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

public class BannerGridBinding extends BaseBannerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only this id-mapped view goes to slot 4; the tagged views take slots 0 to 3, giving the five
    // slots mapBindings allocates.
    sViewsWithIds.put(R.id.main_gird_layout, 4);
  }

  private final RelativeLayout mContainer;
  private final TextView mLabelView;
  // 0x1: banner changed, 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public BannerGridBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BannerGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[4],
        (TextView) bindings[3]);
    this.imageView.setTag(null);
    this.mContainer = (RelativeLayout) bindings[0];
    this.mContainer.setTag(null);
    this.mLabelView = (TextView) bindings[2];
    this.mLabelView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setBanner(BannerVO banner) {
    this.banner = banner;
    synchronized (this) {
      // OR keeps any pending full-rebind bit; both bits lead to the same full write.
      mDirtyFlags |= 0x1L;
    }
    // BR id of the bound variable
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this never reports a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Clearing inside the lock means a concurrent setBanner re-marks the mask instead of being
      // swallowed by this pass.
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

      BindingUtils.loadImage(this.imageView, bannerImgurl);
      this.mLabelView.setVisibility(labelViewIsShow ? View.VISIBLE : View.GONE);
      TextViewBindingAdapter.setText(this.titleView, bannerTitle);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment rather than OR drops a pending 0x1. That is harmless, since every write in
      // executeBindings is gated by the combined mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Starts true because the mask is initialised to -1, and stays true until executeBindings
      // clears it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
