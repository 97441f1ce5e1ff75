/*
 * Declares an abstract binding that holds sixteen view references and one ActivityDetailResponse
 * variable. Every view arrives through the constructor and is kept in a final field, so a subclass
 * must have all of them located before it calls super. Storing activityDetail and updating views
 * from it are left to the subclass's setActivityDetail.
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
 * Views and variables of the layout that ActivityAddDetailBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class AddDetailBindingBase extends ViewDataBinding {
    public final TextView activeNameTv;
    /**
     * The only reference not typed as an Android view; its contents are reached through this
     * object's own fields.
     */
    public final EnterpriseJoinHeadBinding enterpriseHead;
    public final LinearLayout payLayout;
    public final TextView cancelBtn;
    public final RelativeLayout headLayout;
    public final TextView limitPersonNum;
    public final TextView limitSelectedPre;
    public final LinearLayout llActAddress;
    public final LinearLayout linearLayout4;
    public final LinearLayout llActTime;
    public final RecyclerView recyclerview;
    public final RelativeLayout rvActTitle;
    public final TextView submitBtn;
    public final ImageView toolbarImg;
    public final TextView toolbarTitleTv;
    public final TextView textView1;
    /**
     * Protected and not final so the subclass's setter can store the current detail; it stays null
     * until that setter runs.
     */
    protected ActivityDetailResponse activityDetail;

    protected AddDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView activeNameTv, EnterpriseJoinHeadBinding enterpriseHead, LinearLayout payLayout, TextView cancelBtn, RelativeLayout headLayout, TextView limitPersonNum, TextView limitSelectedPre, LinearLayout llActAddress, LinearLayout linearLayout4, LinearLayout llActTime, RecyclerView recyclerview, RelativeLayout rvActTitle, TextView submitBtn, ImageView toolbarImg, TextView toolbarTitleTv, TextView textView1) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.activeNameTv = activeNameTv;
        this.enterpriseHead = enterpriseHead;
        this.payLayout = payLayout;
        this.cancelBtn = cancelBtn;
        this.headLayout = headLayout;
        this.limitPersonNum = limitPersonNum;
        this.limitSelectedPre = limitSelectedPre;
        this.llActAddress = llActAddress;
        this.linearLayout4 = linearLayout4;
        this.llActTime = llActTime;
        this.recyclerview = recyclerview;
        this.rvActTitle = rvActTitle;
        this.submitBtn = submitBtn;
        this.toolbarImg = toolbarImg;
        this.toolbarTitleTv = toolbarTitleTv;
        this.textView1 = textView1;
    }

    /**
     * Abstract, so each subclass decides how the detail reaches the views listed above.
     */
    public abstract void setActivityDetail(ActivityDetailResponse activityDetail);
}
