/*
 * Exposes fourteen views of one screen layout as final public fields: a logo, header and search
 * layouts, back, close and more icons with a title, a ParticularTabBar, a LoadingMaskView, a
 * content frame, a divider and bottom layouts. It holds no bound variable. A concrete subclass
 * resolves the views and passes them to the protected constructor, which forwards the component,
 * root and field count to ViewDataBinding first.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.support.tabbar.ParticularTabBar;
import cn.telvobex.support.view.LoadingMaskView;

public abstract class TabBarLoadingBinding extends ViewDataBinding {
  public final ImageView logoView;
  public final LinearLayout headerLayout;
  public final FrameLayout contentFrame;
  public final View dividerView;
  public final LoadingMaskView loadingMask;
  public final LinearLayout searchLayout;
  public final ImageView backIcon;
  public final ImageView closeIcon;
  public final RelativeLayout toolbarLayout;
  public final ImageView moreIcon;
  public final TextView titleText;
  public final ParticularTabBar tabBar;
  public final LinearLayout bottomLayout;
  public final LinearLayout footerLayout;

  /**
   * The parameter order must match the assignments below; several parameters share a type, such as
   * backIcon and closeIcon as ImageView, so swapped arguments still compile but wire the wrong
   * view.
   */
  protected TabBarLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoView, LinearLayout headerLayout,
      FrameLayout contentFrame, View dividerView, LoadingMaskView loadingMask,
      LinearLayout searchLayout, ImageView backIcon, ImageView closeIcon,
      RelativeLayout toolbarLayout, ImageView moreIcon, TextView titleText,
      ParticularTabBar tabBar, LinearLayout bottomLayout, LinearLayout footerLayout) {
    // Must be the first statement; it registers the root and the number of observable fields
    // before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
    this.headerLayout = headerLayout;
    this.contentFrame = contentFrame;
    this.dividerView = dividerView;
    this.loadingMask = loadingMask;
    this.searchLayout = searchLayout;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.toolbarLayout = toolbarLayout;
    this.moreIcon = moreIcon;
    this.titleText = titleText;
    this.tabBar = tabBar;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
  }
}
