/*
 * Fills a user settings header from a UserVO and chooses its banner background from UserManager's
 * staff status. setUser raises bit 0x1 and invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings snapshots and clears the flags. Either bit rebinds the header icon and names,
 * but only bit 0x2 re-checks the staff status and swaps the background, so invalidateAll is needed
 * for a staff change to appear.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.NoScrollListView;

public class UserSettingCopyBindingImpl extends UserSettingBindingBase {


  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The settings list is the one view found by id, at index 5 of the six-slot array.
    sViewsWithIds.put(R.id.setting_list, 5);
  }

  // views
  private final TextView nickNameView;
  private final TextView parkNameView;
  // dirty flag
  private long mDirtyFlags = -1;

  public UserSettingCopyBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Index 0 is the root scroll view, 1 the background layout, 2 the header icon, and 3 and 4 the
    // two name views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private UserSettingCopyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , 0
        , (ImageView) bindings[2]
        , (ScrollView) bindings[0]
        , (NoScrollListView) bindings[5]
        , (LinearLayout) bindings[1]
    );
    // Tags are cleared on every view that the bind pass writes.
    this.headerIcon.setTag(null);
    this.nickNameView = (TextView) bindings[3];
    this.nickNameView.setTag(null);
    this.parkNameView = (TextView) bindings[4];
    this.parkNameView.setTag(null);
    this.scrollView.setTag(null);
    this.background.setTag(null);

    setRootTag(root);
    // Sets the flags to 0x2, so the first pass covers the texts, the icon and the background.
    invalidateAll();
  }

  @Override
  public void setUser(UserVO user) {
    // The user is stored before bit 0x1, so the pass scheduled below reads it.
    this.mUser = user;

    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // A single locked read-and-clear, so a setUser that arrives mid-bind is bound on the
      // following pass.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // user
    UserVO user = this.mUser;
    // current user is a staff user
    boolean staffUser = false;
    // user != null
    boolean userJavaLangObjectNull = false;
    // user.HeaderIcon
    String userHeaderIcon = null;
    // user.ParkName
    String userParkName = null;
    // user.NickName
    String userNickName = null;

    // UserManager is queried only when a full refresh (bit 0x2) is pending.
    if ((dirtyFlags & 0x2L) != 0) {
      staffUser = UserManager.getInstance().isStaffUser();
      if ((dirtyFlags & 0x2L) != 0) {
        if (staffUser) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    }
    userJavaLangObjectNull = (user) != (null);
    // Example: flags 0x1 from setUser alone still run the getters, but they do not reach the
    // background block below.
    if ((dirtyFlags & 0x3L) != 0 && userJavaLangObjectNull) {

      userHeaderIcon = user.getHeaderIcon();
      userParkName = user.getParkName();
      userNickName = user.getNickName();
    }
    if ((dirtyFlags & 0x3L) != 0) {


      // A null user passes null for the icon and both names.
      BindingUtils.loadSealImage(this.headerIcon, userHeaderIcon);
      TextViewBindingAdapter.setText(this.nickNameView, userNickName);
      TextViewBindingAdapter.setText(this.parkNameView, userParkName);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Staff users get my_banner_per and others get my_banner. The status is read again at this
      // point.
      ViewBindingAdapter.setBackground(this.background, getDrawableFromResource(this.background,
          UserManager.getInstance().isStaffUser() ? R.drawable.my_banner_per : R.drawable.my_banner));
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets 0x2, the only bit that refreshes the background.
      mDirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    /**
     * Always returns false; setUser is the only way to supply the user.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
