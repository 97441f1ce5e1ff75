/*
 * Binds a BannerVO to a text banner row with a composed meta line. titleView shows the type, a
 * separator, the view count and a fixed suffix; subtitleView shows the title. The image loads
 * through loadImageCenter and is hidden when its URL is empty. setBanner and invalidateAll set
 * bits in a lock-guarded mask, and executeBindings clears it and rewrites all views in one batch.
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
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;

public class BannerTextBinding extends BaseBannerTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 4);
    // Slots 4 and 5 come from ids; the four tagged views fill slots 0 to 3.
    sViewsWithIds.put(R.id.divider_line, 5);
  }

  private final RelativeLayout mTitleLayout;
  // 0x1: banner changed, 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public BannerTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BannerTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots here: titleView 3, divider 5, imageView 1, subtitleView 2, layout 4. This differs from
    // the alt text binding, so the layouts must tag their views in matching order.
    super(bindingComponent, root, 0, (TextView) bindings[3], (View) bindings[5], (ImageView) bindings[1],
        (TextView) bindings[2], (RelativeLayout) bindings[4]);
    this.titleView.setTag(null);
    this.imageView.setTag(null);
    this.mTitleLayout = (RelativeLayout) bindings[0];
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
    // Runs the rebind after the dirty bit is set, so the next executeBindings sees the change.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so this never reports a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    java.lang.String bannerType = null;
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Cleared inside the lock so concurrent setBanner calls are not lost.
      mDirtyFlags = 0;
    }
    java.lang.String org_banner_viewCountReadSuffix = null;
    java.lang.String bannerTitle = null;
    java.lang.String bannerViewCount = null;
    boolean bannerImgurlImgIsisEmpty = false;
    java.lang.String bannerSubtitleBannerViewCount = null;
    java.lang.String bannerSubtitle = null;
    java.lang.String bannerImgurl = null;
    BannerVO banner = this.banner;

    if ((dirtyFlags & 0x3L) != 0) {


      if (banner != null) {
        // read banner.title
        bannerTitle = banner.getTitle();
        // read banner.viewCount
        bannerViewCount = banner.getViewCount();
        // read banner.type
        bannerType = banner.getType();
        // read banner.imgurl
        bannerImgurl = banner.getImgurl();
      }
      // read (banner.type) + (" · ")
      bannerSubtitle = (bannerType) + (" · ");


      // read StringUtils.isEmpty(banner.imgurl)
      bannerImgurlImgIsisEmpty = StringUtils.isEmpty(bannerImgurl);
      if ((dirtyFlags & 0x3L) != 0) {
        if (bannerImgurlImgIsisEmpty) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      // read (banner.viewCount) + ("阅读")
      org_banner_viewCountReadSuffix = (bannerViewCount) + ("阅读");

      // read (bannerSubtitle) + (org_banner_viewCountReadSuffix)
      bannerSubtitleBannerViewCount = (bannerSubtitle) + (org_banner_viewCountReadSuffix);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Java string concatenation builds the line. Type "news" with viewCount "12" gives "news ·
      // 12" followed by the fixed suffix. A null banner gives "null · null" plus the suffix,
      // because null operands concatenate as the word null.
      TextViewBindingAdapter.setText(this.titleView, bannerSubtitleBannerViewCount);
      BindingUtils.loadImageCenter(this.imageView, bannerImgurl);
      // An empty or null URL sets the image GONE; the load call just above still receives that
      // URL.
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
     * Refuses every variable id; use setBanner.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
