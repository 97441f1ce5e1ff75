/*
 * Binds an order list entry. The constructor maps eleven views, passes ten to OrderBindingBase and
 * keeps the order-number text view; executeBindings then writes three texts from the inherited
 * mOrder. The order number gets a label prefix. The total line is built in steps from a count
 * prefix, the quantity, a goods-and-total label ending in the ¥ sign, and the total price.
 * setOrder and invalidateAll set dirty bits and schedule the update.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class OrderListItemBinding extends OrderBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 4 to 10 come from ids and hold views the bind pass never writes. Slots 0 to 3 come from
   * binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.head, 4);
    sViewsWithIds.put(R.id.detail_list, 5);
    sViewsWithIds.put(R.id.out_time, 6);
    sViewsWithIds.put(R.id.btn_wrap, 7);
    sViewsWithIds.put(R.id.btn1, 8);
    sViewsWithIds.put(R.id.btn2, 9);
    sViewsWithIds.put(R.id.img_qr, 10);
  }
  // views
  private final TextView orderNoView;

  // dirty flags: 0x1 order changed, 0x2 invalidate all
  private long mDirtyFlags = -1L;

  public OrderListItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private OrderListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass arguments follow its parameter order rather than slot order, so reordering
    // either list means matching the base constructor's signature.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (android.support.v7.widget.RecyclerView) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // : root
    this.rootView.setTag(null);
    // : orderNoView
    this.orderNoView = (android.widget.TextView) bindings[1];
    this.orderNoView.setTag(null);
    // : statusView
    this.statusView.setTag(null);
    // : totalPriceView
    this.totalPriceView.setTag(null);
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
    // Reading and clearing under one lock keeps the bit set by a concurrent setOrder for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String java_langStringOrderOrderno = null;
    cn.telvobex.feparks.model.vo.resourcev5.OrderVO order = mOrder;
    java.lang.String java_langStringCntOrderQty = null;
    java.lang.String orderTotal_price = null;
    java.lang.String orderStatus = null;
    java.lang.String orderOrderno = null;
    java.lang.String java_langCntOrderQty = null;
    java.lang.String java_langStringCntOrderQtyJavaLangStringLangXffe5OrderTotalPrice = null;
    java.lang.String orderQty = null;

    // Example: qty 3 and total_price 120.00 give the count prefix, then 3, then the
    // goods-and-total label, then 120.00. A null order turns each missing part into the text null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (order != null) {
            // read order.total_price
            orderTotal_price = order.getTotal_price();
            // read order.orderno
            orderOrderno = order.getOrderno();
            // read order.qty
            orderQty = order.getQty();
            // read order.status
            orderStatus = order.getStatus();
        }


        // read ("订单编号：") + (order.orderno)
        java_langStringOrderOrderno = ("订单编号：") + (orderOrderno);
        // read ("共") + (order.qty)
        java_langCntOrderQty = ("共") + (orderQty);
        // read ("共") + (order.qty) + ("件商品 合计：¥")
        java_langStringCntOrderQty = (java_langCntOrderQty) + ("件商品 合计：\u00a5");
        // read ("共") + (order.qty) + ("件商品 合计：¥") + (order.total_price)
        java_langStringCntOrderQtyJavaLangStringLangXffe5OrderTotalPrice = (java_langStringCntOrderQty) + (orderTotal_price);
    }
    // All three texts are rewritten on any dirty pass. statusView shows the status string as it
    // is, with no prefix.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.orderNoView, java_langStringOrderOrderno);
        TextViewBindingAdapter.setText(this.statusView, orderStatus);
        TextViewBindingAdapter.setText(this.totalPriceView, java_langStringCntOrderQtyJavaLangStringLangXffe5OrderTotalPrice);
    }
  }
  @Override
  public void setOrder(cn.telvobex.feparks.model.vo.resourcev5.OrderVO Order) {
    this.mOrder = Order;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Fires the property-change notification with the variable's id, then schedules the rebind.
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to react to.
    return false;
  }

    /**
     * Returns false for every id, so the order must be supplied through setOrder.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
