/*
 * Abstract holder for a user header layout. The protected constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding, then stores sixteen view references
 * in public final fields. mUser keeps the UserVO that a subclass receives through setUser.
 * Subclasses must pass the views in exactly this parameter order, because the compiler cannot tell
 * same-typed neighbours apart, such as the five ImageViews or the five TextViews.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.view.recyclerview.GridLayoutMineHeaderRecycleView;

public abstract class UserHeaderBinding extends ViewDataBinding {
    public final ImageView changeParkIcon;
    public final ImageView backgroundImage;
    public final ImageView headerAvatar;
    public final ImageView messageIcon;
    public final ImageView settingIcon;
    public final LinearLayout accountLayout;
    public final LinearLayout cardLayout;
    public final LinearLayout headerInfoTop;
    public final LinearLayout pointsExchangeLayout;
    public final LinearLayout yftLayout;
    public final GridLayoutMineHeaderRecycleView headerItems;
    public final TextView numCard;
    public final TextView numPointsExchange;
    public final TextView numYft;
    public final TextView nickName;
    public final TextView parkName;
    /**
     * Protected so a subclass can read it while rebinding; it stays null until setUser is called.
     */
    protected UserVO mUser;

    protected UserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView changeParkIcon, ImageView backgroundImage, ImageView headerAvatar, ImageView messageIcon
            , ImageView settingIcon, LinearLayout accountLayout, LinearLayout cardLayout, LinearLayout headerInfoTop
            , LinearLayout pointsExchangeLayout, LinearLayout yftLayout, GridLayoutMineHeaderRecycleView headerItems, TextView numCard
            , TextView numPointsExchange, TextView numYft, TextView nickName, TextView parkName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeParkIcon = changeParkIcon;
        this.backgroundImage = backgroundImage;
        this.headerAvatar = headerAvatar;
        this.messageIcon = messageIcon;
        this.settingIcon = settingIcon;
        this.accountLayout = accountLayout;
        this.cardLayout = cardLayout;
        this.headerInfoTop = headerInfoTop;
        this.pointsExchangeLayout = pointsExchangeLayout;
        this.yftLayout = yftLayout;
        this.headerItems = headerItems;
        this.numCard = numCard;
        this.numPointsExchange = numPointsExchange;
        this.numYft = numYft;
        this.nickName = nickName;
        this.parkName = parkName;
    }

    /**
     * UserHeaderBindingImpl2 stores the user, raises its dirty bit and requests a rebind.
     */
    public abstract void setUser(UserVO user);
}
