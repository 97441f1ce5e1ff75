package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that ActivityJoinDetailBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ActJoinDetailBinding extends ViewDataBinding {
    public final EnterpriseJoinHeadBinding enterpriseHead;
    public final LinearLayout payLayout;
    public final TextView activeNameTv;
    public final RelativeLayout header;
    public final TextView summaryLimitText;
    public final TextView summaryCountText;
    public final LinearLayout titleBar;
    public final LinearLayout addLayout;
    public final LinearLayout backButton;
    public final RecyclerView joinerList;
    public final RelativeLayout addButton;
    public final TextView actionText;
    public final ImageView toolbarImg;
    public final TextView toolbarTitleTv;
    public final TextView textView1;
    protected ActivityDetailResponse activityDetail;

    protected ActJoinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, EnterpriseJoinHeadBinding enterpriseHead, LinearLayout payLayout, TextView activeNameTv, RelativeLayout header, TextView summaryLimitText, TextView summaryCountText, LinearLayout titleBar, LinearLayout addLayout, LinearLayout backButton, RecyclerView joinerList, RelativeLayout addButton, TextView actionText, ImageView toolbarImg, TextView toolbarTitleTv, TextView textView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enterpriseHead = enterpriseHead;
        this.payLayout = payLayout;
        this.activeNameTv = activeNameTv;
        this.header = header;
        this.summaryLimitText = summaryLimitText;
        this.summaryCountText = summaryCountText;
        this.titleBar = titleBar;
        this.addLayout = addLayout;
        this.backButton = backButton;
        this.joinerList = joinerList;
        this.addButton = addButton;
        this.actionText = actionText;
        this.toolbarImg = toolbarImg;
        this.toolbarTitleTv = toolbarTitleTv;
        this.textView1 = textView1;
    }

    public abstract void setActivityDetail(ActivityDetailResponse activityDetail);
}
