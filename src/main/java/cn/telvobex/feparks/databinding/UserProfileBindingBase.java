/*
 * Holds the eleven views of a user profile layout (top, name, phone, address, setting and logout
 * rows, avatar, name and phone text, logout text and divider) and the UserVO shown in them. The
 * abstract setUser leaves it to a subclass to turn that user into view content.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.UserVO;

public abstract class UserProfileBindingBase extends ViewDataBinding {
  public final LinearLayout layoutTop;

  public final LinearLayout layoutName;

  public final LinearLayout layoutPhone;

  public final ImageView avatarView;

  public final LinearLayout layoutAddress;

  public final LinearLayout layoutSetting;

  public final TextView nameView;

  public final TextView phoneView;

  public final View divider;

  public final TextView logoutView;

  public final LinearLayout layoutLogout;

  /**
   * Assigned by the subclass's setUser and read during its bind pass.
   */
  protected UserVO mUser;

  protected UserProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTop, LinearLayout layoutName, LinearLayout layoutPhone,
      ImageView avatarView, LinearLayout layoutAddress, LinearLayout layoutSetting,
      TextView nameView, TextView phoneView, View divider, TextView logoutView,
      LinearLayout layoutLogout) {
    // Each view is stored exactly as the caller resolved it. The field count is forwarded to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.layoutName = layoutName;
    this.layoutPhone = layoutPhone;
    this.avatarView = avatarView;
    this.layoutAddress = layoutAddress;
    this.layoutSetting = layoutSetting;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.divider = divider;
    this.logoutView = logoutView;
    this.layoutLogout = layoutLogout;
  }

  public abstract void setUser(UserVO user);
}
