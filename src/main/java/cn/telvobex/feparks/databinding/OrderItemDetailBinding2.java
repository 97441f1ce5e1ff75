/*
 * Fills an order item detail row from an OrderItemVO. setOrderItem stores the item and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies and clears the bits under the
 * lock. When either bit is set, it loads the parent image and writes the title, the price, a
 * quantity label and the times value. The quantity label is the qty string prefixed with "x".
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.support.component.BindingUtils;

public class OrderItemDetailBinding2 extends OrderItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // price_item_unit carries no bound value, so it is found by id into slot 6 and becomes
        // timesText.
        sViewsWithIds.put(R.id.price_item_unit, 6);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public OrderItemDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 5 hold the bound views and 6 the id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderItemDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes priceText, slot 5 quantityText and slot 3 unitText. unitText is the view
        // that receives the times value.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[6]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOrderItem(OrderItemVO orderItem) {
        this.orderItem = orderItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setOrderItem call made during binding
            // from being lost.
            mDirtyFlags = 0;
        }
        OrderItemVO orderItem = this.orderItem;

        String title = null;
        String price = null;

        String spec = null;
        String parentImage = null;
        String times = null;
        String quantity = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (orderItem != null) {
                title = orderItem.getTitle();
                spec = orderItem.getQty();
                parentImage = orderItem.getParentImage();
                price = orderItem.getPrice();
                times = orderItem.getTimes();
            }
            // String concatenation turns a qty of "3" into "x3", and a null qty, from a null item
            // or field, into "xnull".
            quantity = "x" + spec;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The parent image url goes to the loader as is, including null when no item is set.
            BindingUtils.loadImageCenter(this.coverImage, parentImage);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.quantityText, quantity);
            TextViewBindingAdapter.setText(this.unitText, times);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is refused, so the item can only be supplied through setOrderItem.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
