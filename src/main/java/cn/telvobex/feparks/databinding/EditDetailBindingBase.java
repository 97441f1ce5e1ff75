/*
 * Holds fourteen view references and one ActivityDetailResponse variable for a concrete binding.
 * The constructor takes the views in declaration order, while setActivityDetail and the whole
 * rebind cycle are left to the subclass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.function.find.base.ActivityDetailResponse;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that EditDetailBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class EditDetailBindingBase extends ViewDataBinding {
    public final TextView activeNameTv;
    public final EditText desc;
    public final RelativeLayout payLayout;
    public final LinearLayout llActAddress;
    public final LinearLayout linearLayout4;
    public final LinearLayout llActTime;
    public final EditText name;
    public final EditText phoneNo;
    public final TextView rechargeBtn;
    public final TextView right;
    public final RelativeLayout rvActTitle;
    public final ImageView toolbarImg;
    public final TextView toolbarTitleTv;
    public final TextView textView1;
    /**
     * Nothing in this class reads or writes it; because it is protected, the subclass that
     * implements setActivityDetail can use it.
     */
    protected ActivityDetailResponse activityDetail;

    /**
     * Each view argument goes to the field of the same name, so callers must pass them in this
     * exact order; swapping two views of the same type compiles but binds the wrong view.
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields by
     * it.
     */
    protected EditDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView activeNameTv, EditText desc, RelativeLayout payLayout, LinearLayout llActAddress, LinearLayout linearLayout4, LinearLayout llActTime, EditText name, EditText phoneNo, TextView rechargeBtn, TextView right, RelativeLayout rvActTitle, ImageView toolbarImg, TextView toolbarTitleTv, TextView textView1) {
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
        this.toolbarImg = toolbarImg;
        this.toolbarTitleTv = toolbarTitleTv;
        this.textView1 = textView1;
    }

    public abstract void setActivityDetail(ActivityDetailResponse activityDetail);
}
