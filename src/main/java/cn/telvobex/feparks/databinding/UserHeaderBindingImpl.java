/*
 * Fills the header icon, nick name and park name views of a user header layout from the inherited
 * mUser field. No setter is declared here. The constructor's invalidateAll sets bit 0x2 and
 * requests a rebind, and executeBindings snapshots and clears the flags and then reads mUser at
 * that moment. A null mUser leaves all three values null before they reach the views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.NoScrollListView;

public class UserHeaderBindingImpl extends UserHeaderBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Indices 4 to 12 of the thirteen-slot array come from these nine ids, and indices 0 to 3 are
    // the views that get data.
    sViewsWithIds.put(R.id.toolbar_layout, 4);
    sViewsWithIds.put(R.id.toolbar_title_tv, 5);
    sViewsWithIds.put(R.id.msg_icon, 6);
    sViewsWithIds.put(R.id.dot_view, 7);
    sViewsWithIds.put(R.id.scroll_wrap, 8);
    sViewsWithIds.put(R.id.user_info_layout, 9);
    sViewsWithIds.put(R.id.name_layout, 10);
    sViewsWithIds.put(R.id.arrow, 11);
    sViewsWithIds.put(R.id.setting_list, 12);
  }

  // views
  private final LinearLayout mRoot;
  private final TextView nickNameView;
  private final TextView parkNameView;

  // dirty flag
  private long mDirtyFlags = -1;

  public UserHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Index 0 is the root, 1 and 2 are the nick and park name text views, and 3 is the image view
    // that ends up as msgIcon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private UserHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passed in the base constructor's order: index 11 (R.id.arrow) as backIcon, 6 (R.id.msg_icon)
    // as arrowIcon and 3 as msgIcon.
    super(bindingComponent, root
        , 0
        , (ImageView) bindings[11]
        , (View) bindings[7]
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[10]
        , (ScrollView) bindings[8]
        , (NoScrollListView) bindings[12]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (RelativeLayout) bindings[9]
    );
    // Only msgIcon, the root and the two name views are written later, and only they have their
    // tags cleared.
    this.msgIcon.setTag(null);
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    this.nickNameView = (TextView) bindings[1];
    this.nickNameView.setTag(null);
    this.parkNameView = (TextView) bindings[2];
    this.parkNameView.setTag(null);

    setRootTag(root);
    // Sets the flags to 0x2 and schedules the first pass, which binds whatever mUser holds then.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the flags in one locked step keeps a bit raised mid-bind for the
      // following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // user
    UserVO user = this.mUser;
    // user != null
    boolean userJavaLangObjectNull = false;
    // user.HeaderIcon
    String userHeaderIcon = null;
    // user.ParkName
    String userParkName = null;
    // user.NickName
    String userNickName = null;

    userJavaLangObjectNull = (user) != (null);
    // Example: with flags 0x2 and a non-null mUser, the three getters run; a null mUser skips
    // them.
    if ((dirtyFlags & 0x3L) != 0 && userJavaLangObjectNull) {


      userHeaderIcon = user.getHeaderIcon();
      userParkName = user.getParkName();
      userNickName = user.getNickName();
    }
    if ((dirtyFlags & 0x3L) != 0) {


      // The header icon string goes to the image view at index 3 (msgIcon); it is null when mUser
      // is null.
      BindingUtils.loadSealImage(this.msgIcon, userHeaderIcon);
      TextViewBindingAdapter.setText(this.nickNameView, userNickName);
      TextViewBindingAdapter.setText(this.parkNameView, userParkName);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces pending bits with 0x2, which the 0x3 mask still treats as dirty.
      mDirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True between invalidateAll and the next bind pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    /**
     * Always returns false; no variable is accepted by id.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
