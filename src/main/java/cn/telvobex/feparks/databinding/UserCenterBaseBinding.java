/*
 * Base for the user center screen binding. It keeps final public references to nine views, which a
 * subclass finds and passes through the constructor. It also holds a protected UserVO, which the
 * subclass reads when it binds the header icon, the park name and the nickname. No setter for the
 * user is declared here.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.view.NoScrollListView;

public abstract class UserCenterBaseBinding extends ViewDataBinding {
    public final ImageView headerIcon;
    public final RecyclerView orderList;
    public final RecyclerView shopOrderList;
    public final TextView nickNameView;
    public final ScrollView scrollView;
    public final NoScrollListView settingList;
    public final LinearLayout toolbarLayout;
    public final TextView toolbarTitleView;
    public final RelativeLayout userInfoLayout;
    /**
     * The subclass reads this on each binding pass; while it is null, null values are bound into
     * the header icon and the name views.
     */
    protected UserVO user;
    protected UserCenterBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView headerIcon
        , RecyclerView orderList
        , RecyclerView shopOrderList
        , TextView nickNameView
        , ScrollView scrollView
        , NoScrollListView settingList
        , LinearLayout toolbarLayout
        , TextView toolbarTitleView
        , RelativeLayout userInfoLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerIcon = headerIcon;
        this.orderList = orderList;
        this.shopOrderList = shopOrderList;
        this.nickNameView = nickNameView;
        this.scrollView = scrollView;
        this.settingList = settingList;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitleView = toolbarTitleView;
        this.userInfoLayout = userInfoLayout;
    }
}
