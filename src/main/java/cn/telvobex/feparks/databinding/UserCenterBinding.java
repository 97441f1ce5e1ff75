/*
 * Binds a UserVO to the user-centre screen: the head image, the nickname and the park name. The
 * remaining views are only located so callers can reach them. setUser records the user and sets
 * flag 1, and invalidateAll sets flag 4. The framework then runs executeBindings, which takes and
 * clears the flags under the lock and writes all three values when either bit is set. The
 * constructor maps 32 slots and passes null to UserBinding for the settings list and the two
 * toolbar views.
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

public class UserCenterBinding extends UserBinding {
    private final static ViewDataBinding.IncludedLayouts includes = null;

    private final static SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starting at -1 sets every bit, so a fresh binding is pending; the constructor's
     * invalidateAll then narrows it to 4.
     */
    private long dirtyFlags = -1;

    public UserCenterBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 3 (scroll view, head image, nickname, park name) are found by binding tag.
        // Slots 4 to 31 come from the ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includes, viewIds));
    }

    private UserCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[17]
                , (RelativeLayout) bindings[22]
                , (ImageView) bindings[25]
                , (RelativeLayout) bindings[26]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[6]
                , (ImageView) bindings[19]
                , (TextView) bindings[20]
                , (ImageView) bindings[24]
                , (ImageView) bindings[23]
                , (RelativeLayout) bindings[18]
                , (ImageView) bindings[5]
                , (RelativeLayout) bindings[10]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[12]
                , (View) bindings[7]
                , (ImageView) bindings[29]
                , (RelativeLayout) bindings[28]
                , (ImageView) bindings[21]
                , (ScrollView) bindings[0]
                , (RelativeLayout) bindings[16]
                , (ImageView) bindings[31]
                , (RelativeLayout) bindings[30]
                , null
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[27]
                , null
                , null
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[4]);

        // Clears the binding tags of the four views that mapBindings found by tag.
        headIcon.setTag(null);
        scrollView.setTag(null);
        parkName.setTag(null);
        nickName.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUser(UserVO user) {
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners hear property id 37, and the rebind is only scheduled here, not run.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so later changes inside a UserVO do not refresh the
        // views; setUser must be called again to show them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String parkName = null;
        String headIcon = null;
        String nickName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserVO user = this.user;

        // Mask 5 takes bit 1 from setUser and bit 4 from invalidateAll. After setUser alone the
        // flags are 1, and 1 & 5 = 1, so the values are read.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null user leaves all three strings null, so both texts are set empty and the head
            // loader receives null.
            if(user != null){
                headIcon = user.getHeaderIcon();
                nickName = user.getNickName();
                parkName = user.getParkName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The this. prefix is required because the local strings shadow the view fields of the
            // same names.
            BindingUtils.loadSealImage(this.headIcon,headIcon);
            TextViewBindingAdapter.setText(this.parkName, parkName);
            TextViewBindingAdapter.setText(this.nickName, nickName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 outright, which discards a pending 1. Nothing is lost, because either bit
            // makes executeBindings rewrite all three values.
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
        // Numbering starts at 4 because slots 0 to 3 belong to the tagged views.
        viewIds.put(R.id.user_info_layout, 4);
        viewIds.put(R.id.my_info_head, 5);
        viewIds.put(R.id.head_layout, 6);
        viewIds.put(R.id.name_layout, 7);
        viewIds.put(R.id.switch_park_layout, 8);
        viewIds.put(R.id.switch_park, 9);
        viewIds.put(R.id.my_info_message_layout, 10);
        viewIds.put(R.id.my_info_new_message_img, 11);
        viewIds.put(R.id.my_topic_layout, 12);
        viewIds.put(R.id.my_order_layout, 13);
        viewIds.put(R.id.my_package_layout, 14);
        viewIds.put(R.id.my_order_list_layout, 15);
        viewIds.put(R.id.setting_act_list_layout, 16);
        viewIds.put(R.id.activity_icon, 17);
        viewIds.put(R.id.mall_shop_layout, 18);
        viewIds.put(R.id.integral_icon, 19);
        viewIds.put(R.id.integral_nums, 20);
        viewIds.put(R.id.right_icon, 21);
        viewIds.put(R.id.address_layout, 22);
        viewIds.put(R.id.location_icon, 23);
        viewIds.put(R.id.invoice_icon, 24);
        viewIds.put(R.id.after_sala_icon, 25);
        viewIds.put(R.id.contact_layout, 26);
        viewIds.put(R.id.the_contact_icon, 27);
        viewIds.put(R.id.pay_setting_layout, 28);
        viewIds.put(R.id.parks_pay_icon, 29);
        viewIds.put(R.id.setting_layout, 30);
        viewIds.put(R.id.setting_icon, 31);
    }

    /**
     * Returns false for every id, so a generic setVariable call cannot supply the user; setUser
     * must be used.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
