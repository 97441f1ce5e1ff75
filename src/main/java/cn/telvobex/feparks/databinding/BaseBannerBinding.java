/*
 * Abstract base for the grid banner bindings. It holds the image view, the container layout and
 * the title view, plus the protected banner field that subclasses fill in setBanner before
 * rendering.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.support.view.banner.BannerVO;

public abstract class BaseBannerBinding extends ViewDataBinding {
  public final ImageView imageView;
  public final RelativeLayout bannerLayout;
  public final TextView titleView;
  protected BannerVO banner;

  protected BaseBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout bannerLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.bannerLayout = bannerLayout;
    this.titleView = titleView;
  }

  /**
   * Each subclass stores the banner here and schedules its own rebind.
   */
  public abstract void setBanner(BannerVO banner);
}
