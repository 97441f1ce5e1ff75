/*
 * Holds the ten views of a user header layout (toolbar, title, icons, dot, name and info layouts,
 * scroll view and settings list) and the UserVO that subclasses read during binding. Unlike the
 * other binding bases, this one declares no abstract setter, so any value in mUser has to be
 * assigned directly by code that can reach the protected field.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.view.NoScrollListView;

public abstract class UserHeaderBindingBase extends ViewDataBinding {
  public final ImageView backIcon;

  public final View dotView;

  public final ImageView msgIcon;

  public final ImageView arrowIcon;

  public final RelativeLayout nameLayout;

  public final ScrollView scrollView;

  public final NoScrollListView settingList;

  public final LinearLayout toolbarLayout;

  public final TextView toolbarTitle;

  public final RelativeLayout userInfoLayout;

  /**
   * Read by the subclasses' bind pass; nothing in this class assigns it.
   */
  protected UserVO mUser;

  protected UserHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, View dotView, ImageView msgIcon, ImageView arrowIcon,
      RelativeLayout nameLayout, ScrollView scrollView, NoScrollListView settingList,
      LinearLayout toolbarLayout, TextView toolbarTitle, RelativeLayout userInfoLayout) {
    // The views arrive already resolved and are stored as given, including any null the caller
    // passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.dotView = dotView;
    this.msgIcon = msgIcon;
    this.arrowIcon = arrowIcon;
    this.nameLayout = nameLayout;
    this.scrollView = scrollView;
    this.settingList = settingList;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.userInfoLayout = userInfoLayout;
  }
}
