/*
 * Binds a UserVO's enterprise name and real name into two text views of a layout whose toolbar
 * view is handed to EnterpriseBindingBase. setUser and invalidateAll record changes as bits in
 * mDirtyFlags under the object lock and then request a rebind. executeBindings later takes and
 * clears those bits and pushes the user's values into the views. Bit 0x1 marks a new user and bit
 * 0x2 a full refresh.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.UserVO;

public class EnterpriseBindingImpl extends EnterpriseBindingBase {


  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The toolbar view is found by id and stored at index 3 of the four-slot bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toobar_lyt, 3);
  }

  // views
  private final RelativeLayout mRoot;
  private final TextView enterpriseNameView;
  private final TextView trueNameView;

  // dirty flag
  private long mDirtyFlags = -1;

  public EnterpriseBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Maps the view tree into four slots: index 0 is the root, 1 and 2 are the two text views, and
    // 3 is the toolbar. The private constructor then casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private EnterpriseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , 0
        , (View) bindings[3]
    );
    this.mRoot = (RelativeLayout) bindings[0];
    // Clears the tag that mapBindings used to find each bound view.
    this.mRoot.setTag(null);
    this.enterpriseNameView = (TextView) bindings[1];
    this.enterpriseNameView.setTag(null);
    this.trueNameView = (TextView) bindings[2];
    this.trueNameView.setTag(null);

    setRootTag(root);
    // Replaces the initial all-ones flags with 0x2 and requests a rebind, so the views are filled
    // once even if setUser is never called.
    invalidateAll();
  }

  @Override
  public void setUser(UserVO user) {
    // The user is stored before bit 0x1 is raised, so the bind pass that requestRebind schedules
    // reads the new object.
    this.mUser = user;

    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(69);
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
      // Reads and clears the flags in one locked step. A setUser that lands during binding sets a
      // fresh bit and is bound on the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // user
    UserVO user = this.mUser;
    // user != null
    boolean userJavaLangObjectNull = false;
    // user.trueName
    String userTrueName = null;
    // user.enterpriseName
    String userEnterpriseName = null;

    userJavaLangObjectNull = (user) != (null);
    // After construction and then setUser, the flags are 0x3, so both getters run. With a null
    // user they are skipped and both strings stay null.
    if ((dirtyFlags & 0x3L) != 0 && userJavaLangObjectNull) {


      userTrueName = user.getTrue_name();
      userEnterpriseName = user.getEnterprise_name();
    }
    // Runs whenever either bit is set, so a null user still writes null into both views.
    if ((dirtyFlags & 0x3L) != 0) {


      TextViewBindingAdapter.setText(this.enterpriseNameView, userEnterpriseName);
      TextViewBindingAdapter.setText(this.trueNameView, userTrueName);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    /**
     * Always returns false, so no variable can be set through its numeric id; setUser is the way
     * to supply the user.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
