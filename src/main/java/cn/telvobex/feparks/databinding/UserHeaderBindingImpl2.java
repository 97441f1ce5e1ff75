/*
 * Fills the user header from a UserVO. The constructor maps seventeen slots, passes sixteen of
 * them to UserHeaderBinding and clears the tags of the root, avatar, nickname and park name views.
 * setUser and invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, reads the avatar URL, nickname and park name from
 * mUser, and applies them to the avatar ImageView and the two TextViews.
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
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.recyclerview.GridLayoutMineHeaderRecycleView;

public class UserHeaderBindingImpl2 extends UserHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 4 to 16 come from ids. Slots 1 to 3 (the avatar, nickname and park name) are
     * absent here, so mapBindings fills them from the binding tags those views carry in the
     * layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.rv_personal_header_item, 5);
        sViewsWithIds.put(R.id.ll_personal_header_info_top, 6);
        sViewsWithIds.put(R.id.change_park, 7);
        sViewsWithIds.put(R.id.iv_personal_setting, 8);
        sViewsWithIds.put(R.id.iv_personal_message, 9);
        sViewsWithIds.put(R.id.ll_account, 10);
        sViewsWithIds.put(R.id.ll_points_exchange, 11);
        sViewsWithIds.put(R.id.tv_num_points_exchange, 12);
        sViewsWithIds.put(R.id.ll_yft, 13);
        sViewsWithIds.put(R.id.tv_num_yft, 14);
        sViewsWithIds.put(R.id.ll_card, 15);
        sViewsWithIds.put(R.id.tv_num_card, 16);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags = -1L;

    public UserHeaderBindingImpl2(DataBindingComponent bindingComponent, View view) {
        // Seventeen slots: the root at 0, the three bound views at 1 to 3 and the id-mapped views
        // at 4 to 16.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private UserHeaderBindingImpl2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[13]
                , (GridLayoutMineHeaderRecycleView) bindings[5]
                , (TextView) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.headerAvatar.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nickName.setTag(null);
        this.parkName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending bit 0, which does no harm because executeBindings treats
            // either bit the same.
            mDirtyFlags = 2;
        }
        requestRebind();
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

    @Override
    public void setUser(UserVO User) {
        // The user is stored before the bit is raised, so any rebind the bit triggers reads the
        // new object. A null user is accepted.
        this.mUser = User;
        synchronized (this) {
            // ORing keeps a pending full-rebind bit: from 2 this gives 3, and from 0 it gives 1.
            mDirtyFlags |= 1;
        }
        // Listeners for the property id passed here are told of the change before the rebind is
        // requested.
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
            mDirtyFlags = 0;
        }
        java.lang.String parkName = null;
        java.lang.String headerAvatarIconUrl = null;
        java.lang.String userNickName = null;
        // Reading mUser once into a local means all three values come from the same object even if
        // setUser runs meanwhile.
        cn.telvobex.feparks.model.vo.UserVO user = mUser;

        // bit 0: user changed, bit 1: full rebind
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null user the three locals stay null, and the setters below still run with
            // null values.
            if (user != null) {
                // read user.headerIcon
                headerAvatarIconUrl = user.getHeaderIcon();
                // read user.nickName
                userNickName = user.getNickName();
                // read user.parkName
                parkName = user.getParkName();
            }
        }
        // This is the same mask as above, so values read are always applied. For example, flags of
        // 2 after invalidateAll give 2 & 3 = 2 and both blocks run, while 0 skips both.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtils.loadSealImage(this.headerAvatar, headerAvatarIconUrl);
            TextViewBindingAdapter.setText(this.nickName, userNickName);
            TextViewBindingAdapter.setText(this.parkName, parkName);
        }
    }

    /**
     * Returns false for every id, the user included, so the user can only be set through setUser.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
