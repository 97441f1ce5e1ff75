/*
 * Declares the views of the activity join-detail layout and the activity detail variable that a
 * concrete binding supplies. Besides plain views it holds an included EnterpriseJoinHeadBinding,
 * so the header's own views are reached through that nested binding rather than directly. The
 * constructor only stores the references it receives, in the order of its parameters; the values
 * reach the views through the subclass's setActivityDetail.
 */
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
    /**
     * A binding of its own rather than a view, so its views are reached as its fields.
     */
    public final EnterpriseJoinHeadBinding enterpriseHead;
    public final LinearLayout addLayout;
    public final TextView actionText;
    public final RelativeLayout titleBar;
    public final TextView summaryLimitText;
    public final TextView summaryCountText;
    public final LinearLayout llActAddress;
    public final LinearLayout payLayout;
    public final LinearLayout llActTime;
    public final RecyclerView joinerList;
    public final RelativeLayout rvActTitle;
    public final TextView addButton;
    public final ImageView backButton;
    public final TextView toolbarTitleTv;
    public final TextView activeNameTv;
    protected ActivityDetailResponse activityDetail;

    /**
     * The parameter order must match what the subclass passes; swapping two of the same type, such
     * as summaryLimitText and summaryCountText, would compile but wire the wrong views.
     */
    protected ActJoinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, EnterpriseJoinHeadBinding enterpriseHead, LinearLayout addLayout, TextView actionText, RelativeLayout titleBar, TextView summaryLimitText, TextView summaryCountText, LinearLayout llActAddress, LinearLayout payLayout, LinearLayout llActTime, RecyclerView joinerList, RelativeLayout rvActTitle, TextView addButton, ImageView backButton, TextView toolbarTitleTv, TextView activeNameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enterpriseHead = enterpriseHead;
        this.addLayout = addLayout;
        this.actionText = actionText;
        this.titleBar = titleBar;
        this.summaryLimitText = summaryLimitText;
        this.summaryCountText = summaryCountText;
        this.llActAddress = llActAddress;
        this.payLayout = payLayout;
        this.llActTime = llActTime;
        this.joinerList = joinerList;
        this.rvActTitle = rvActTitle;
        this.addButton = addButton;
        this.backButton = backButton;
        this.toolbarTitleTv = toolbarTitleTv;
        this.activeNameTv = activeNameTv;
    }

    public abstract void setActivityDetail(ActivityDetailResponse activityDetail);
}
