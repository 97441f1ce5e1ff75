/*
 * Holds the nine views of an activity detail screen and the ActivityDetailResponse they present,
 * on top of ViewDataBinding. A subclass passes the located views to the protected constructor and
 * implements setActivityDetail, which is the only way here to hand a response over.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;

public abstract class ActivityDetailBinding2 extends ViewDataBinding {

  public final TextView nameText;
  public final RelativeLayout headerLayout;
  public final ImageView coverImage;
  public final TextView dateText;
  public final Button joinButton;
  public final TextView locationText;
  public final TextView priceText;
  public final TextView detailText;
  public final RelativeLayout footerLayout;
  protected ActivityDetailResponse activityDetail;

  /**
   * Each view is stored as given, with no null check. bindingComponent, root and localFieldCount
   * go unchanged to ViewDataBinding.
   */
  protected ActivityDetailBinding2(Object bindingComponent, View root, int localFieldCount,
      TextView nameText, RelativeLayout headerLayout, ImageView coverImage, TextView dateText,
      Button joinButton, TextView locationText, TextView priceText, TextView detailText,
      RelativeLayout footerLayout) {
    super(bindingComponent, root, localFieldCount);
    this.nameText = nameText;
    this.headerLayout = headerLayout;
    this.coverImage = coverImage;
    this.dateText = dateText;
    this.joinButton = joinButton;
    this.locationText = locationText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.footerLayout = footerLayout;
  }

  /**
   * Declared without a body, so what the nine views show depends entirely on the subclass
   * implementation.
   */
  public abstract void setActivityDetail(ActivityDetailResponse activityDetail);
}
