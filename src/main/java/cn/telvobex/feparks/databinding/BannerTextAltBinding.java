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
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;

/**
 * Binds a BannerVO to a text banner row. The publish time goes to titleView, the title to
 * subtitleView, and the image URL to an ImageView that is hidden when the URL is empty. setBanner
 * marks the mask and requests a rebind; executeBindings snapshots and clears it, then writes all
 * four view properties together. A divider and a layout found by id are held by the base class,
 * but this binding never touches them.
 */
public class BannerTextAltBinding extends BaseBannerTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 4);
    // Ids fill slots 4 and 5 after the four tagged views in slots 0 to 3, giving the six slots
    // passed to mapBindings.
    sViewsWithIds.put(R.id.divider_line, 5);
  }

  private final RelativeLayout mTitleLayout;
  // 0x1: banner changed, 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public BannerTextAltBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BannerTextAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order here: titleView from slot 2, divider from 5, imageView from 3, subtitleView from
    // 1, layout from 4. The text binding of the same shape reads different slots.
    super(bindingComponent, root, 0, (TextView) bindings[2], (View) bindings[5], (ImageView) bindings[3],
        (TextView) bindings[1], (RelativeLayout) bindings[4]);
    this.titleView.setTag(null);
    this.imageView.setTag(null);
    this.mTitleLayout = (RelativeLayout) bindings[0];
    // The root layout is slot 0; its binding tag is cleared like the other tagged views.
    this.mTitleLayout.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setBanner(BannerVO banner) {
    this.banner = banner;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // BR id of the bound variable
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields, only setBanner or invalidateAll start a pass.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear together, so a setBanner during this pass sets a new bit and gets its
      // own pass.
      mDirtyFlags = 0;
    }
    java.lang.String bannerTitle = null;
    boolean bannerImgurlImgIsisEmpty = false;
    java.lang.String bannerImgurl = null;
    java.lang.String bannerPublish_time = null;
    BannerVO banner = this.banner;

    if ((dirtyFlags & 0x3L) != 0) {


      if (banner != null) {
        // read banner.title
        bannerTitle = banner.getTitle();
        // read banner.publish_time
        bannerPublish_time = banner.getPublish_time();
        // read banner.imgurl
        bannerImgurl = banner.getImgurl();
      }


      // read StringUtils.isEmpty(banner.imgurl)
      bannerImgurlImgIsisEmpty = StringUtils.isEmpty(bannerImgurl);
      if ((dirtyFlags & 0x3L) != 0) {
        if (bannerImgurlImgIsisEmpty) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // The title view receives publish_time, not the title; the title is written to subtitleView
      // below.
      TextViewBindingAdapter.setText(this.titleView, bannerPublish_time);
      BindingUtils.loadBannerImage(this.imageView, bannerImgurl);
      // Emptiness is decided by StringUtils.isEmpty on the URL. A null banner leaves the URL null,
      // which sets the image GONE, yet loadBannerImage is still called with that value first.
      this.imageView.setVisibility(bannerImgurlImgIsisEmpty ? View.GONE : View.VISIBLE);
      TextViewBindingAdapter.setText(this.subtitleView, bannerTitle);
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
     * Every variable id is refused, so data arrives only via setBanner.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
