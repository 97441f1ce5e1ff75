/*
 * Abstract holder for an order-list item binding: it stores the order variable and exposes the
 * item's views as public final fields. The concrete subclass supplies these views, already cast
 * from its mapped bindings array, and implements setOrder to store the order and schedule a
 * rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.pointmall.PointMallOrderVO;

public abstract class PointOrderItemBaseBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setOrder and read in its executeBindings; it is null until an
     * order is set.
     */
    protected PointMallOrderVO order;

    // views
    public final ImageView goodsImage;
    public final TextView confirmButton;
    public final TextView contactButton;
    public final LinearLayout rootLayout;
    public final TextView orderNumberText;
    public final TextView orderStateText;
    public final ImageView qrCodeImage;
    public final TextView reExchangeButton;
    public final TextView titleText;
    public final LinearLayout titleLayout;

    /**
     * localFieldId is the number of observable slots the subclass needs and is passed on to
     * ViewDataBinding; the view arguments arrive already cast from the bindings array.
     */
    protected PointOrderItemBaseBinding(Object bindingComponent, View root, int localFieldId
            , ImageView goodsImage
            , TextView confirmButton
            , TextView contactButton
            , LinearLayout rootLayout
            , TextView orderNumberText
            , TextView orderStateText
            , ImageView qrCodeImage
            , TextView reExchangeButton
            , TextView titleText
            , LinearLayout titleLayout
    ) {
        super(bindingComponent, root, localFieldId);
        this.goodsImage = goodsImage;
        this.confirmButton = confirmButton;
        this.contactButton = contactButton;
        this.rootLayout = rootLayout;
        this.orderNumberText = orderNumberText;
        this.orderStateText = orderStateText;
        this.qrCodeImage = qrCodeImage;
        this.reExchangeButton = reExchangeButton;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }

    /**
     * An implementation is expected to store the order in the order field and mark the binding
     * dirty so the views refresh.
     */
    public abstract void setOrder(PointMallOrderVO order);
}
