/*
 * Binds a UserVO to the settings screen by writing the head image, nickname and park name. It also
 * locates the toolbar, settings list and park-switch views for callers. It uses the same flag
 * scheme as UserCenterBinding: setUser sets 1, invalidateAll sets 4, and executeBindings clears
 * the flags under the lock and writes all three values when either bit is set. Most UserBinding
 * fields are null here, because this layout maps only twelve slots.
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

public class UserSettingBinding extends UserBinding {
    private final static ViewDataBinding.IncludedLayouts includes = null;

    private final static SparseIntArray viewIds = new SparseIntArray();

    /**
     * The root LinearLayout is not a UserBinding field, so it is held here for tag clearing.
     */
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public UserSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 3 are tagged views (root, head image, nickname, park name), and slots 4 to 11
        // come from viewIds. Here scrollView is found by id rather than being the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    private UserSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , null
                , null
                , null
                , null
                , (ImageView) bindings[1]
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , (View) bindings[8]
                , null
                , null
                , null
                , (ScrollView) bindings[6]
                , null
                , null
                , null
                , (NoScrollListView) bindings[11]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[9]
                , null
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[7]);
        // Clears the binding tags on the four tagged views, including the root held only by this
        // class.
        headIcon.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        parkName.setTag(null);
        nickName.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUser(UserVO user) {
        // The user is stored before the flag is set under the lock. A pass that then takes the
        // flag under that lock also reads this user.
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        long dirtyFlags;
        String parkName = null;
        String headIcon = null;
        String nickName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserVO user = this.user;

        // Either bit of mask 5 triggers the pass. After invalidateAll the flags are 4, and 4 & 5 =
        // 4, so even a null user is written out and both texts are blanked.
        if ((dirtyFlags & 0x5L) != 0) {
            if(user != null){
                headIcon = user.getHeaderIcon();
                nickName = user.getNickName();
                parkName = user.getParkName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingUtils.loadSealImage(this.headIcon,headIcon);
            TextViewBindingAdapter.setText(this.parkName, parkName);
            TextViewBindingAdapter.setText(this.nickName, nickName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending setUser bit. Nothing is lost, because both bits lead to the
            // same full pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        // The toolbar, scroll, row and list views take slots 4 to 11, after the four tagged slots.
        viewIds.put(R.id.toolbar_layout, 4);
        viewIds.put(R.id.toolbar_title_tv, 5);
        viewIds.put(R.id.scroll_wrap, 6);
        viewIds.put(R.id.user_info_layout, 7);
        viewIds.put(R.id.name_layout, 8);
        viewIds.put(R.id.switch_park_layout, 9);
        viewIds.put(R.id.switch_park, 10);
        viewIds.put(R.id.setting_list, 11);
    }

    /**
     * Rejects every id, so the user can only be supplied through setUser.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
