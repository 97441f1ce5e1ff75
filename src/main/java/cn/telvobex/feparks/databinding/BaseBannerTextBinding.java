/*
 * Abstract base for the text banner bindings. It keeps the title, subtitle and image views, a
 * divider and a layout, all fixed at construction, plus the banner field that the subclass's
 * setBanner assigns before a rebind reads it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.support.view.banner.BannerVO;

public abstract class BaseBannerTextBinding extends ViewDataBinding {
  public final TextView titleView;
  public final View divider;
  public final ImageView imageView;
  public final TextView subtitleView;
  public final RelativeLayout layout;
  protected BannerVO banner;

  protected BaseBannerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, View divider, ImageView imageView, TextView subtitleView,
      RelativeLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.divider = divider;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.layout = layout;
  }

  /**
   * Subclasses must store the banner and request a rebind; the base offers no default.
   */
  public abstract void setBanner(BannerVO banner);
}
