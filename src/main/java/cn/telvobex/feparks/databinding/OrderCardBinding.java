package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Views and variables of the layout that OrderItemDetailBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class OrderCardBinding extends ViewDataBinding {
    public final android.widget.ImageView closeButton;
    public final android.widget.ImageView qrCodeImage;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView saveButton;
    protected cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO mOrderItem;

    protected OrderCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, android.widget.ImageView qrCodeImage, android.widget.LinearLayout rootLayout, android.widget.TextView saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.qrCodeImage = qrCodeImage;
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
    }

    public abstract void setOrderItem(cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO OrderItem);
}
