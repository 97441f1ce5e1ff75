/*
 * Holds the header icon, scroll view, settings list and background layout of a user settings
 * screen, along with the UserVO they show. A subclass implements setUser to decide how that user's
 * data reaches these views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.view.NoScrollListView;

public abstract class UserSettingBindingBase extends ViewDataBinding {
  public final ImageView headerIcon;

  public final ScrollView scrollView;

  public final NoScrollListView settingList;

  public final LinearLayout background;

  /**
   * Assigned by the subclass's setUser and read during its bind pass.
   */
  protected UserVO mUser;

  protected UserSettingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerIcon, ScrollView scrollView, NoScrollListView settingList,
      LinearLayout background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerIcon = headerIcon;
    this.scrollView = scrollView;
    this.settingList = settingList;
    this.background = background;
  }

  public abstract void setUser(UserVO user);
}
