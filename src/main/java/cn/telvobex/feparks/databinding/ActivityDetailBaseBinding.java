/*
 * Abstract binding base for an activity-detail screen. It holds fourteen view references taken
 * from the inflated layout and one slot for the bound ActivityDetailResponse. The step that stores
 * and renders that response is left to a concrete subclass. View references are assigned once in
 * the constructor and, being final, never change for the binding's life.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;

public abstract class ActivityDetailBaseBinding extends ViewDataBinding {
  public final ImageView image;
  public final LinearLayout container;
  public final RelativeLayout headerLayout;
  public final ImageView icon;
  public final RelativeLayout infoLayout;
  public final FrameLayout frame;
  public final ImageView leftImage;
  public final ImageView rightImage;
  public final Button actionButton;
  public final LinearLayout leftPanel;
  public final LinearLayout centerPanel;
  public final LinearLayout rightPanel;
  public final LinearLayout bottomPanel;
  public final RelativeLayout footerLayout;
  /**
   * Nothing in this class assigns it, so it stays null until a subclass writes it.
   */
  protected ActivityDetailResponse activityDetail;

  /**
   * Each view argument is stored exactly as passed. The first three arguments go straight to
   * ViewDataBinding unchanged.
   */
  protected ActivityDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout container, RelativeLayout headerLayout, ImageView icon, RelativeLayout infoLayout,
      FrameLayout frame, ImageView leftImage, ImageView rightImage, Button actionButton,
      LinearLayout leftPanel, LinearLayout centerPanel, LinearLayout rightPanel, LinearLayout bottomPanel,
      RelativeLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.headerLayout = headerLayout;
    this.icon = icon;
    this.infoLayout = infoLayout;
    this.frame = frame;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.actionButton = actionButton;
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.footerLayout = footerLayout;
  }

  /**
   * Every concrete subclass must implement this; the base class provides no default behaviour.
   */
  public abstract void setActivityDetail(ActivityDetailResponse activityDetail);
}
