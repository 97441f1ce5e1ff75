package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Views and variables of the layout that OrderItemBinding2 binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class OrderBindingBase2 extends ViewDataBinding {
    public final android.widget.LinearLayout orderLayout;
    public final android.widget.TextView startTimeText;
    protected cn.telvobex.feparks.model.vo.ResOrderVO order;

    protected OrderBindingBase2(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout orderLayout, android.widget.TextView startTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderLayout = orderLayout;
        this.startTimeText = startTimeText;
    }

    public abstract void setOrder(cn.telvobex.feparks.model.vo.ResOrderVO Order);
}
