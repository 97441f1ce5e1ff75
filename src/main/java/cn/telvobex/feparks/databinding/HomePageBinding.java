package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.PersonInfoVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that PersonInfoBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class HomePageBinding extends ViewDataBinding {
    public final LinearLayout topicBar;
    public final TextView nameText;
    public final TextView fansTitle;
    public final LinearLayout followBar;
    public final TextView followCountText;
    public final TextView followButton;
    public final TextView followTitle;
    public final ImageView headerImage;
    public final FrameLayout fansBar;
    public final LinearLayout topicAction;
    public final TextView topListCountText;
    public final TextView topicTitle;
    public final LinearLayout userInfoLayout;
    protected PersonInfoVO personInfo;

    protected HomePageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout topicBar, TextView nameText, TextView fansTitle, LinearLayout followBar, TextView followCountText, TextView followButton, TextView followTitle, ImageView headerImage, FrameLayout fansBar, LinearLayout topicAction, TextView topListCountText, TextView topicTitle, LinearLayout userInfoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topicBar = topicBar;
        this.nameText = nameText;
        this.fansTitle = fansTitle;
        this.followBar = followBar;
        this.followCountText = followCountText;
        this.followButton = followButton;
        this.followTitle = followTitle;
        this.headerImage = headerImage;
        this.fansBar = fansBar;
        this.topicAction = topicAction;
        this.topListCountText = topListCountText;
        this.topicTitle = topicTitle;
        this.userInfoLayout = userInfoLayout;
    }

    public abstract void setPersonInfo(PersonInfoVO personInfo);
}
