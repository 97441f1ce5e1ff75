/*
 * Declares the views of an order item row (cover image, title, price, quantity, unit and times)
 * along with the OrderItemVO they show, and leaves setOrderItem to subclasses. The constructor
 * only copies the given view references into final fields, so they never change after
 * construction.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;

public abstract class OrderItemBinding extends ViewDataBinding {
    public final ImageView coverImage;

    public final TextView titleText;

    public final TextView priceText;

    public final TextView quantityText;

    public final TextView unitText;

    public final TextView timesText;
    /**
     * Set by the subclass setter and read back during binding.
     */
    protected OrderItemVO orderItem;

    protected OrderItemBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView coverImage, TextView titleText, TextView priceText, TextView quantityText,
                               TextView unitText, TextView timesText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.unitText = unitText;
        this.timesText = timesText;
    }

    public abstract void setOrderItem(OrderItemVO orderItem);
}
