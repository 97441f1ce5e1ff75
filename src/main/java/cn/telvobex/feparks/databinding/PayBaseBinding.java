package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.OrderInfo;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that OrderPaymentBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class PayBaseBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView detailText;
    public final TextView payBtn;
    public final TextView rmbUnit;
    public final View toolbarLayout;
    protected OrderInfo orderInfo;

    protected PayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView detailText, TextView payBtn, TextView rmbUnit, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.detailText = detailText;
        this.payBtn = payBtn;
        this.rmbUnit = rmbUnit;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setOrderInfo(OrderInfo orderInfo);
}
