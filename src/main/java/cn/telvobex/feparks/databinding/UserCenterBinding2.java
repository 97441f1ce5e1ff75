/*
 * Binds the user center layout. The constructor maps 11 slots, passes nine views to the base
 * class, keeps the root and the park name view here, then invalidates so that the first pass runs.
 * executeBindings reads the inherited user and writes its header icon URL, park name and nickname
 * into three views. Bit 0x2 is the invalidate-all bit, tested through a 0x3 mask, and the flags
 * are guarded by synchronizing on this.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

public class UserCenterBinding2 extends UserCenterBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views that are looked up by id but carry no binding expression
    static {
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar_title_tv, 5);
        sViewsWithIds.put(R.id.scroll_wrap, 6);
        sViewsWithIds.put(R.id.user_info_layout, 7);
        sViewsWithIds.put(R.id.my_order_list, 8);
        sViewsWithIds.put(R.id.my_shop_order_list, 9);
        sViewsWithIds.put(R.id.setting_list, 10);
    }

    private long dirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView parkNameView;

    public UserCenterBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 3 are the nickname, park name and header icon views found
        // by binding tags, and slots 4 to 10 are the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserCenterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ScrollView) bindings[6]
            , (cn.telvobex.support.view.NoScrollListView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // The three views that carry expressions have their lookup tags cleared after capture;
        // setRootTag then tags the root with this binding.
        this.headerIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.parkNameView = (android.widget.TextView) bindings[2];
        this.parkNameView.setTag(null);
        this.nickNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The user is read once, outside the lock, so this pass binds whatever the field holds at
        // that moment.
        cn.telvobex.feparks.model.vo.UserVO user = this.user;
        java.lang.String userHeaderIcon = null;
        java.lang.String userParkName = null;
        java.lang.String userNickName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves all three values null, and those nulls are still written to
                // the views below.
                if (user != null) {
                    // read user.headerIcon
                    userHeaderIcon = user.getHeaderIcon();
                    // read user.parkName
                    userParkName = user.getParkName();
                    // read user.nickName
                    userNickName = user.getNickName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The header icon URL goes through BindingUtils.loadSealImage, the same loader the
            // topic item uses for its avatar.
            cn.telvobex.support.component.BindingUtils.loadSealImage(this.headerIcon, userHeaderIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.parkNameView, userParkName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameView, userNickName);
        }
    }

    /**
     * Resets all flags to 0x2 and schedules a rebind; because 0x2 is inside the 0x3 mask, the next
     * pass rebinds all three values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false, so the user cannot be supplied through the generic variable path.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
