/*
 * Keeps final references to the eleven views of one layout (a button, a title, icons, a divider
 * and nested layouts) so callers use the fields instead of looking each view up by id. A concrete
 * subclass resolves the views and passes them to the protected constructor, which hands the
 * binding component, root and observed-field count to ViewDataBinding before storing each view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FooterButtonBinding extends ViewDataBinding {
  public final Button actionButton;
  public final RelativeLayout contentLayout;
  public final LinearLayout bottomLayout;
  public final TextView titleView;
  public final ImageView iconView;
  public final View divider;
  public final LinearLayout leftLayout;
  public final ImageView arrowView;
  public final LinearLayout rightLayout;
  public final ImageView badgeView;
  public final LinearLayout footerLayout;

  /**
   * The fields are final, so every view must already be resolved when this runs; a null argument
   * is stored as is and throws NullPointerException when that field is dereferenced.
   */
  protected FooterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, RelativeLayout contentLayout, LinearLayout bottomLayout,
      TextView titleView, ImageView iconView, View divider, LinearLayout leftLayout,
      ImageView arrowView, LinearLayout rightLayout, ImageView badgeView,
      LinearLayout footerLayout) {
    // The super call must come first; it records the root view and how many observable fields the
    // subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.titleView = titleView;
    this.iconView = iconView;
    this.divider = divider;
    this.leftLayout = leftLayout;
    this.arrowView = arrowView;
    this.rightLayout = rightLayout;
    this.badgeView = badgeView;
    this.footerLayout = footerLayout;
  }
}
