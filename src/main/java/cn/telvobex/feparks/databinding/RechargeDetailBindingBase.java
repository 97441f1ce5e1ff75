/*
 * Declares the fifteen views of the activity detail and recharge page, plus an activityDetail
 * variable for a subclass to bind. The constructor stores the views it is given, with no null
 * check. setActivityDetail is abstract, so a subclass decides how the response reaches the views
 * and in what order they update.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that RechargeDetailBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class RechargeDetailBindingBase extends ViewDataBinding {
    public final TextView activeNameTv;
    public final TextView desc;
    public final RelativeLayout payLayout;
    public final LinearLayout llActAddress;
    public final LinearLayout linearLayout4;
    public final LinearLayout llActTime;
    public final TextView name;
    public final TextView phoneNo;
    public final TextView rechargeBtn;
    public final TextView right;
    public final RelativeLayout rvActTitle;
    public final RelativeLayout rvModify;
    public final ImageView toolbarImg;
    public final TextView toolbarTitleTv;
    public final TextView textView1;
    /**
     * Protected so a subclass can read the last value passed to setActivityDetail when it binds;
     * nothing in this class assigns it, so it stays null until a subclass does.
     */
    protected ActivityDetailResponse activityDetail;

    /**
     * Parameter order must match the order in which the subclass passes its views; two TextView or
     * LinearLayout arguments swapped would still compile and land on the wrong field.
     */
    protected RechargeDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView activeNameTv, TextView desc, RelativeLayout payLayout, LinearLayout llActAddress, LinearLayout linearLayout4, LinearLayout llActTime, TextView name, TextView phoneNo, TextView rechargeBtn, TextView right, RelativeLayout rvActTitle, RelativeLayout rvModify, ImageView toolbarImg, TextView toolbarTitleTv, TextView textView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeNameTv = activeNameTv;
        this.desc = desc;
        this.payLayout = payLayout;
        this.llActAddress = llActAddress;
        this.linearLayout4 = linearLayout4;
        this.llActTime = llActTime;
        this.name = name;
        this.phoneNo = phoneNo;
        this.rechargeBtn = rechargeBtn;
        this.right = right;
        this.rvActTitle = rvActTitle;
        this.rvModify = rvModify;
        this.toolbarImg = toolbarImg;
        this.toolbarTitleTv = toolbarTitleTv;
        this.textView1 = textView1;
    }

    public abstract void setActivityDetail(ActivityDetailResponse activityDetail);
}
