/*
 * Binds an order-item detail card. The constructor splits a nine-slot view array between the
 * inherited card views and five private text views, and executeBindings fills those five from the
 * inherited mOrderItem. The order number is shown after a fixed label prefix joined by string
 * concatenation. setOrderItem sets bit 0x1 and invalidateAll sets 0x2; both defer the view update
 * to a scheduled executeBindings run.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class OrderItemDetailBinding extends OrderCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that have no bound expression are found by id and placed in slots 6 to 8 of the array
   * built by mapBindings. Slots 0 to 5 come from binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.code_view_1, 6);
    sViewsWithIds.put(R.id.recharge_btn, 7);
    sViewsWithIds.put(R.id.cancel, 8);
  }
  // views
  private final TextView venuesView;
  private final TextView titleView;
  private final TextView timesView;
  private final TextView orderNoView;
  private final TextView qrcodeView;

  // dirty flags: 0x1 order item changed, 0x2 invalidate all
  private long mDirtyFlags = -1L;

  public OrderItemDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private OrderItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The inherited views are handed over in the superclass parameter order, not slot order: slot
    // 8 first, then 6, 0 and 7.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[7]
        );
    // : root
    this.rootLayout.setTag(null);
    // : venuesView
    this.venuesView = (android.widget.TextView) bindings[1];
    this.venuesView.setTag(null);
    // : titleView
    this.titleView = (android.widget.TextView) bindings[2];
    this.titleView.setTag(null);
    // : timesView
    this.timesView = (android.widget.TextView) bindings[3];
    this.timesView.setTag(null);
    // : orderNoView
    this.orderNoView = (android.widget.TextView) bindings[4];
    this.orderNoView.setTag(null);
    // : qrcodeView
    this.qrcodeView = (android.widget.TextView) bindings[5];
    this.qrcodeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags in one locked step keeps a concurrent setOrderItem bit for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String orderItemVenues_name = null;
    java.lang.String orderItemTitle = null;
    java.lang.String orderItemTimes = null;
    cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO orderItem = mOrderItem;
    java.lang.String orderItemOrderno = null;
    java.lang.String orderItemQrcode = null;
    java.lang.String java_langStringOrderItemOrdernoOrderItem = null;

    // Either flag bit triggers a recompute of all five strings. When orderItem is null,
    // orderItemOrderno stays null and Java concatenation renders it as the text null, so the order
    // number view shows the prefix followed by null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (orderItem != null) {
            // read orderItem.venues_name
            orderItemVenues_name = orderItem.getVenues_name();
            // read orderItem.title
            orderItemTitle = orderItem.getTitle();
            // read orderItem.times
            orderItemTimes = orderItem.getTimes();
            // read orderItem.orderno
            orderItemOrderno = orderItem.getOrderno();
            // read orderItem.qrcode
            orderItemQrcode = orderItem.getQrcode();
        }


        // read ("订单编号：") + (orderItem.orderno)
        java_langStringOrderItemOrdernoOrderItem = ("订单编号：") + (orderItemOrderno);
    }
    // All five views are rewritten together on any dirty pass. There is no per-field tracking,
    // because mOrderItem is held as a plain object and no field is observed.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.venuesView, orderItemVenues_name);
        TextViewBindingAdapter.setText(this.titleView, orderItemTitle);
        TextViewBindingAdapter.setText(this.timesView, orderItemTimes);
        TextViewBindingAdapter.setText(this.orderNoView, java_langStringOrderItemOrdernoOrderItem);
        TextViewBindingAdapter.setText(this.qrcodeView, orderItemQrcode);
    }
  }
  @Override
  public void setOrderItem(cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO OrderItem) {
    this.mOrderItem = OrderItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners on this binding with the variable's id before the rebind
    // is scheduled. Listeners therefore see the new object before the views update.
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there are never field changes
    // to react to.
    return false;
  }

    /**
     * Returns false for every id, so the item can only be supplied through setOrderItem.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
