package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.PersonInfoVO;

/**
 * Views and variables of the layout that PersonInfoBinding binds, as the databinding compiler declares
 * them in a binding base (views in the alphabetical order of their names); the constructor stores
 * what it is given. The three count texts are the tab bars of HomePageActivity (fansBar, followBar,
 * topicBar) and the nameText, followCountText and topListCountText that PersonInfoBinding fills.
 */
public abstract class HomePageBinding extends ViewDataBinding {
    public final LinearLayout fansAction;
    public final TextView fansBar;
    public final TextView fansTitle;
    public final LinearLayout followAction;
    public final TextView followBar;
    public final TextView followButton;
    public final TextView followTitle;
    public final ImageView headerImage;
    public final FrameLayout homeList;
    public final LinearLayout topicAction;
    public final TextView topicBar;
    public final TextView topicTitle;
    public final LinearLayout userInfoLayout;
    public final TextView nameText;
    public final TextView followCountText;
    public final TextView topListCountText;
    /** The cover above the header; HomePageActivity sizes it. */
    public final ImageView coverImage;
    protected PersonInfoVO personInfo;

    protected HomePageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout fansAction, TextView fansBar, TextView fansTitle, LinearLayout followAction, TextView followBar, TextView followButton, TextView followTitle, ImageView headerImage, FrameLayout homeList, LinearLayout topicAction, TextView topicBar, TextView topicTitle, LinearLayout userInfoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fansAction = fansAction;
        this.fansBar = fansBar;
        this.fansTitle = fansTitle;
        this.followAction = followAction;
        this.followBar = followBar;
        this.followButton = followButton;
        this.followTitle = followTitle;
        this.headerImage = headerImage;
        this.homeList = homeList;
        this.topicAction = topicAction;
        this.topicBar = topicBar;
        this.topicTitle = topicTitle;
        this.userInfoLayout = userInfoLayout;
        this.nameText = fansBar;
        this.followCountText = followBar;
        this.topListCountText = topicBar;
        this.coverImage = _root.findViewById(R.id.cover_image);
    }

    public abstract void setPersonInfo(PersonInfoVO personInfo);
}
