package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.OrderInfo;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that ApplyPaymentBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ApplyBaseBinding extends ViewDataBinding {
    public final ImageView applyImg;
    public final TextView nameText;
    public final TextView detailText;
    public final TextView payBtn;
    public final View toolbarLayout;
    protected OrderInfo orderInfo;

    protected ApplyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView applyImg, TextView nameText, TextView detailText, TextView payBtn, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyImg = applyImg;
        this.nameText = nameText;
        this.detailText = detailText;
        this.payBtn = payBtn;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setOrderInfo(OrderInfo orderInfo);
}
