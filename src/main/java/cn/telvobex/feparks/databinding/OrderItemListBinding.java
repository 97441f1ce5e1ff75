/*
 * Binds an order-item list row. The constructor maps eight views, hands seven to
 * OrderItemBindingBase and keeps the price view; executeBindings then renders the inherited
 * mOrderItem into quantity, price, times, title and a thumbnail. The thumbnail is the first entry
 * of the item's transformImages list, loaded through BindingUtils.loadImageDefault. Setting the
 * item or invalidating only marks dirty bits and schedules the rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class OrderItemListBinding extends OrderItemBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 6 and 7 hold views found only by id. They get no setTag(null) in the constructor,
   * because no binding tag was placed on them.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_qr, 6);
    sViewsWithIds.put(R.id.type_comment, 7);
  }
  // views
  private final TextView priceView;

  // dirty flags: 0x1 order item changed, 0x2 invalidate all
  private long mDirtyFlags = -1L;

  public OrderItemListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private OrderItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order: qtyView from slot 5, itemLayout from 0,
    // imageView from 1, qrImageView from 6, timesView from 3, titleView from 2 and
    // typeCommentLayout from 7.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        );
    // : qtyView
    this.qtyView.setTag(null);
    // : itemLayout
    this.itemLayout.setTag(null);
    // : imageView
    this.imageView.setTag(null);
    // : priceView
    this.priceView = (android.widget.TextView) bindings[4];
    this.priceView.setTag(null);
    // : timesView
    this.timesView.setTag(null);
    // : titleView
    this.titleView.setTag(null);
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
    synchronized(this) {
      // The flags are copied and cleared together under the lock. A setter call during this pass
      // therefore sets a fresh bit and schedules another run.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String orderItemImages = null;
    cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO orderItem = mOrderItem;
    java.lang.String orderItemPrice = null;
    java.lang.String orderItemTimes = null;
    java.lang.String java_langCharxOrderItemQty = null;
    java.lang.String orderItemTitle = null;
    java.lang.String orderItemQty = null;
    java.util.List<java.lang.String> orderItemTransformImages = null;

    // For a null orderItem every string stays null except the quantity text, which concatenation
    // turns into the text xnull.
    if ((dirtyFlags & 0x3L) != 0) {
        if (orderItem != null) {
            // read orderItem.price
            orderItemPrice = orderItem.getPrice();
            // read orderItem.times
            orderItemTimes = orderItem.getTimes();
            // read orderItem.title
            orderItemTitle = orderItem.getTitle();
            // read orderItem.qty
            orderItemQty = orderItem.getQty();
            // read orderItem.transformImages
            orderItemTransformImages = orderItem.transformImages;
        }


        // read ("x") + (orderItem.qty)
        java_langCharxOrderItemQty = ("x") + (orderItemQty);

        // getFromList returns null for an empty list or a missing index. An item without images
        // therefore passes null to loadImageDefault rather than throwing.
        if (orderItemTransformImages != null) {
            // read orderItem.transformImages.get(0)
            orderItemImages = getFromList(orderItemTransformImages, 0);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.qtyView, java_langCharxOrderItemQty);
        // The image view is driven by the BindingUtils helper, not a text adapter, and that helper
        // is called on every dirty pass even when the URL is unchanged.
        cn.telvobex.support.component.BindingUtils.loadImageDefault(this.imageView, orderItemImages);
        TextViewBindingAdapter.setText(this.priceView, orderItemPrice);
        TextViewBindingAdapter.setText(this.timesView, orderItemTimes);
        TextViewBindingAdapter.setText(this.titleView, orderItemTitle);
    }
  }
  @Override
  public void setOrderItem(cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO OrderItem) {
    this.mOrderItem = OrderItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are notified with the variable's id before the rebind is scheduled.
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    /**
     * Returns false for every id, so the item must be set through setOrderItem.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
