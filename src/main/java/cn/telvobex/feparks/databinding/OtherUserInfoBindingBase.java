/*
 * Holds the six views of a user info layout (container, avatar, address row, name text, type text
 * and update icon) together with the OtherUserVO they display. The abstract setUser leaves it to a
 * subclass to decide how that user reaches the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.setting.OtherUserVO;

public abstract class OtherUserInfoBindingBase extends ViewDataBinding {
  public final RelativeLayout layoutContainer;

  public final ImageView avatarView;

  public final LinearLayout addressLayout;

  public final TextView nameView;

  public final TextView typeView;

  public final ImageView updateIcon;

  /**
   * Assigned by the subclass's setUser and read during its bind pass.
   */
  protected OtherUserVO mUser;

  protected OtherUserInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutContainer, ImageView avatarView, LinearLayout addressLayout,
      TextView nameView, TextView typeView, ImageView updateIcon) {
    // The views arrive already resolved, and the field count is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.avatarView = avatarView;
    this.addressLayout = addressLayout;
    this.nameView = nameView;
    this.typeView = typeView;
    this.updateIcon = updateIcon;
  }

  public abstract void setUser(OtherUserVO user);
}
