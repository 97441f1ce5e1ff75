/*
 * Abstract base for order-item row bindings. It holds the shared views as public final fields,
 * assigned once in the constructor, and the mOrderItem variable that subclasses read in their bind
 * pass and set through setOrderItem.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class OrderItemBindingBase extends ViewDataBinding {
  // views
  public final android.widget.TextView qtyView;
  public final android.widget.LinearLayout itemLayout;
  public final android.widget.ImageView imageView;
  public final android.widget.ImageView qrImageView;
  public final android.widget.TextView timesView;
  public final android.widget.TextView titleView;
  public final android.widget.LinearLayout typeCommentLayout;
  // variables
  protected cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO mOrderItem;

  /**
   * Subclasses pass views already cast from their mapBindings array, so each argument must match
   * the slot the subclass picks. OrderItemListBinding, for example, passes slot 5 as qtyView and
   * slot 0 as itemLayout.
   */
  protected OrderItemBindingBase(Object bindingComponent, View root, int localFieldCount
      , android.widget.TextView qtyView
      , android.widget.LinearLayout itemLayout
      , android.widget.ImageView imageView
      , android.widget.ImageView qrImageView
      , android.widget.TextView timesView
      , android.widget.TextView titleView
      , android.widget.LinearLayout typeCommentLayout
  ) {
    super(bindingComponent, root, localFieldCount);
    this.qtyView = qtyView;
    this.itemLayout = itemLayout;
    this.imageView = imageView;
    this.qrImageView = qrImageView;
    this.timesView = timesView;
    this.titleView = titleView;
    this.typeCommentLayout = typeCommentLayout;
  }
  public abstract void setOrderItem(cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO OrderItem);
}
