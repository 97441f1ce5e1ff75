/*
 * Fills the avatar, name and type views of the user info layout from an OtherUserVO. setUser
 * stores the user and raises dirty bit 0x1, while invalidateAll sets bit 0x2; both then request a
 * rebind. executeBindings takes and clears the bits under the lock and, when either is set, reads
 * the user's name, type and head icon and writes them into the views.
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
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.setting.OtherUserVO;
import cn.telvobex.support.component.BindingUtils;

public class OtherUserInfoBindingImpl extends OtherUserInfoBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The three views found by id take indices 4 to 6; indices 0 to 3 of the seven-slot array
        // hold the views that receive data.
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.ll_address_tv, 5);
        sViewsWithIds.put(R.id.update_tv, 6);
    }

    // views
    private final LinearLayout mRoot;

    // dirty flag
    private long mDirtyFlags = -1;

    public OtherUserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OtherUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the container, 1 the avatar, 5 the address row, 2 the name, 3 the type and 6
        // the update icon.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[6]);
        // Only the views that receive data (avatar, root, name and type) have their tags cleared
        // here.
        this.avatarView.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nameView.setTag(null);
        this.typeView.setTag(null);

        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first bind, so the views are filled even before
        // any user is set.
        invalidateAll();
    }

    @Override
    public void setUser(OtherUserVO user) {
        // Stored before the flag and notification, so the scheduled bind pass sees this user.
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
            // The snapshot-and-clear is atomic under the lock, so a setUser during binding leaves
            // its bit for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // user
        OtherUserVO user = this.mUser;
        // user != null
        boolean userJavaLangObjectNull = false;
        // user.name
        String userName = null;
        // user.type
        String userUserType = null;
        // user.headIcon
        String userUserTypeHeadIcon = null;

        userJavaLangObjectNull = (user) != (null);
        // Example: setUser right after construction leaves the flags at 0x3, so the three getters
        // run. A null user skips them and all three values stay null.
        if ((dirtyFlags & 0x3L) != 0 && userJavaLangObjectNull) {

            userName = user.getName();
            userUserType = user.getType();

            userUserTypeHeadIcon = user.getHeadIcon();

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar receives the head icon string, which is null when there is no user. The
            // same pass also writes the name and type.
            BindingUtils.loadSealImage(this.avatarView, userUserTypeHeadIcon);
            TextViewBindingAdapter.setText(this.nameView, userName);
            TextViewBindingAdapter.setText(this.typeView, userUserType);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2; since the mask is 0x3, this still makes the
            // next pass rebind everything.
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
     * Always returns false; the user can only be supplied through setUser.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
