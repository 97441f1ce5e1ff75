/*
 * Holds the views of the user screens and the UserVO they show, and is shared by UserCenterBinding
 * and UserSettingBinding. Each of these passes the views its own layout contains and null for the
 * rest, so which fields are set depends on the subclass. Both fill headIcon, nameLayout,
 * scrollView, switchPark, switchParkLayout, parkName, nickName and userInfoLayout. setUser is
 * abstract so each subclass marks its own dirty flag before rebinding.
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

public abstract class UserBinding extends ViewDataBinding {
    /**
     * Read by the subclasses' executeBindings and null until setUser is called. A null user makes
     * them pass null to the head-image loader and to both name texts.
     */
    protected UserVO user;
    /**
     * Filled by UserCenterBinding only. UserSettingBinding passes null here and for most other
     * icon and menu-row fields.
     */
    public final ImageView activityIcon;
    public final RelativeLayout addressLayout;
    public final ImageView afterSaleIcon;
    public final RelativeLayout contactLayout;
    public final ImageView headIcon;
    public final RelativeLayout headLayout;
    public final ImageView integralIcon;
    public final TextView integralNums;
    public final ImageView invoiceIcon;
    public final ImageView locationIcon;
    public final RelativeLayout mallShopLayout;
    public final ImageView myInfoHead;
    public final RelativeLayout myInfoMessageLayout;
    public final ImageView myInfoNewMessageImg;
    public final LinearLayout myOrderLayout;
    public final LinearLayout myOrderListLayout;
    public final LinearLayout myPackageLayout;
    public final LinearLayout myTopicLayout;
    public final View nameLayout;
    public final ImageView parksPayIcon;
    public final RelativeLayout paySettingLayout;
    public final ImageView rightIcon;
    public final ScrollView scrollView;
    public final RelativeLayout settingActListLayout;
    public final ImageView settingIcon;
    public final RelativeLayout settingLayout;
    /**
     * UserCenterBinding passes null here, so code using the settings list must know which binding
     * it holds.
     */
    public final NoScrollListView settingList;
    public final ImageView switchPark;
    public final LinearLayout switchParkLayout;
    public final ImageView theContactIcon;
    public final LinearLayout toolbarLayout;
    /**
     * Null in UserCenterBinding, which fills neither toolbar field; UserSettingBinding fills both.
     */
    public final TextView toolbarTitle;
    public final TextView parkName;
    public final TextView nickName;
    public final RelativeLayout userInfoLayout;

    /**
     * Parameters follow field declaration order, and subclasses pass their slots in exactly this
     * order. A swapped pair of same-typed views compiles but binds the wrong widget.
     */
    protected UserBinding(Object component, View rootView, int localFieldCount, ImageView activityIcon,
                          RelativeLayout addressLayout, ImageView afterSaleIcon, RelativeLayout contactLayout, ImageView headIcon, RelativeLayout headLayout, ImageView integralIcon, TextView integralNums, ImageView invoiceIcon, ImageView locationIcon, RelativeLayout mallShopLayout, ImageView myInfoHead, RelativeLayout myInfoMessageLayout, ImageView myInfoNewMessageImg, LinearLayout myOrderLayout, LinearLayout myOrderListLayout, LinearLayout myPackageLayout, LinearLayout myTopicLayout,
                          View nameLayout, ImageView parksPayIcon, RelativeLayout paySettingLayout, ImageView rightIcon, ScrollView scrollView, RelativeLayout settingActListLayout, ImageView settingIcon, RelativeLayout settingLayout, NoScrollListView settingList, ImageView switchPark, LinearLayout switchParkLayout, ImageView theContactIcon,
                          LinearLayout toolbarLayout, TextView toolbarTitle, TextView parkName, TextView nickName, RelativeLayout userInfoLayout) {
        super(component, rootView, localFieldCount);
        this.activityIcon = activityIcon;
        this.addressLayout = addressLayout;
        this.afterSaleIcon = afterSaleIcon;
        this.contactLayout = contactLayout;
        this.headIcon = headIcon;
        this.headLayout = headLayout;
        this.integralIcon = integralIcon;
        this.integralNums = integralNums;
        this.invoiceIcon = invoiceIcon;
        this.locationIcon = locationIcon;
        this.mallShopLayout = mallShopLayout;
        this.myInfoHead = myInfoHead;
        this.myInfoMessageLayout = myInfoMessageLayout;
        this.myInfoNewMessageImg = myInfoNewMessageImg;
        this.myOrderLayout = myOrderLayout;
        this.myOrderListLayout = myOrderListLayout;
        this.myPackageLayout = myPackageLayout;
        this.myTopicLayout = myTopicLayout;
        this.nameLayout = nameLayout;
        this.parksPayIcon = parksPayIcon;
        this.paySettingLayout = paySettingLayout;
        this.rightIcon = rightIcon;
        this.scrollView = scrollView;
        this.settingActListLayout = settingActListLayout;
        this.settingIcon = settingIcon;
        this.settingLayout = settingLayout;
        this.settingList = settingList;
        this.switchPark = switchPark;
        this.switchParkLayout = switchParkLayout;
        this.theContactIcon = theContactIcon;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
        this.parkName = parkName;
        this.nickName = nickName;
        this.userInfoLayout = userInfoLayout;
    }

    /**
     * Both subclasses store the user, OR in flag 1 under the lock, notify property id 37 and then
     * request a rebind.
     */
    public abstract void setUser(UserVO user);
}
