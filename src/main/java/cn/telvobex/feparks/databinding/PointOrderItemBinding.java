/*
 * Fills one order-list row from an observable order: title, image, order-number label,
 * delivery-type text, fee info, quantity and a total summary. setOrder registers the order in
 * observable slot 0 and sets bit 0x1; whole-object change notifications do the same through
 * onFieldChange, and invalidateAll sets 0x2. executeBindings takes a snapshot of these bits,
 * builds the labels when either bit is set, picks the delivery-type text from consum_type, and
 * writes all views together.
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
import cn.telvobex.feparks.model.vo.pointmall.PointMallOrderVO;
import cn.telvobex.support.component.BindingUtils;

public class PointOrderItemBinding extends PointOrderItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 9 to 14 are views with ids but no bindings; slots 0 to 8 are the root and the bound
     * views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.order_state, 9);
        sViewsWithIds.put(R.id.title_layout, 10);
        sViewsWithIds.put(R.id.pic_grcode, 11);
        sViewsWithIds.put(R.id.contact_btn, 12);
        sViewsWithIds.put(R.id.re_exchange, 13);
        sViewsWithIds.put(R.id.confirm_btn, 14);
    }

    // views
    private final TextView deliveryTypeText;
    private final TextView feeInfoText;
    private final TextView quantityText;
    private final TextView buyCountText;
    private final TextView totalText;

    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public PointOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PointOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that setOrder uses.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[9]
                , (ImageView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[10]
        );
        this.goodsImage.setTag(null);
        this.rootLayout.setTag(null);
        this.orderNumberText.setTag(null);
        this.deliveryTypeText = (TextView) bindings[4];
        this.deliveryTypeText.setTag(null);
        this.feeInfoText = (TextView) bindings[5];
        this.feeInfoText.setTag(null);
        this.quantityText = (TextView) bindings[6];
        this.quantityText.setTag(null);
        this.buyCountText = (TextView) bindings[7];
        this.buyCountText.setTag(null);
        this.totalText = (TextView) bindings[8];
        this.totalText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOrder(PointMallOrderVO order) {
        // Moves the change listener to the new order so its notifications reach onFieldChange.
        updateRegistration(0, order);
        this.order = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOrderChanged((PointMallOrderVO) object, fieldId);
        }
        return false;
    }

    private boolean onOrderChanged(PointMallOrderVO order, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications (field id 0) trigger a rebind; changes to single
            // order properties return false and are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock so a concurrent setOrder leaves its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PointMallOrderVO order = this.order;
        long orderFlags = dirtyFlags & 0x3L;
        String title;
        String consumType;
        String orderNumberLabel;
        boolean consumTypeIs0;
        String buyCountLabel;
        String feeInfoOrder;
        String totalLabel;
        String imgs;
        // All labels are still built when the order is null, from null parts.
        if (orderFlags != 0) {
            String orderTotalText;
            String ordersNum;
            String buyCount;
            if (order != null) {
                orderTotalText = order.getTotalText();
                feeInfoOrder = order.getFeeInfoOrder();
                ordersNum = order.getOrders_num();
                buyCount = order.getBuy_count();
                consumType = order.getConsum_type();
                imgs = order.getImgs();
                title = order.getTitle();
            } else {
                consumType = null;
                orderTotalText = null;
                title = null;
                ordersNum = null;
                buyCount = null;
                feeInfoOrder = null;
                imgs = null;
            }
            // The order-number text is a string resource followed by the number; a null number
            // appends "null".
            orderNumberLabel = this.orderNumberText.getResources().getString(R.string.yft_ddbh) + ordersNum;
            buyCountLabel = "×" + buyCount;
            // Example: buy_count "2" and total text "100" give "×2" for the quantity views and
            // "共2件商品  100" for the total.
            String itemCountLabel = "共" + buyCount;
            // "0" selects the resource text jifen_xsxf below (bit 0x20); any other value sets 0x10
            // so the "1" test runs.
            consumTypeIs0 = "0".equals(consumType);
            if (orderFlags != 0) {
                if (consumTypeIs0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            String itemCountWithUnit = itemCountLabel + "件商品  ";
            totalLabel = itemCountWithUnit + orderTotalText;
        } else {
            consumTypeIs0 = false;
            consumType = null;
            imgs = null;
            totalLabel = null;
            feeInfoOrder = null;
            buyCountLabel = null;
            orderNumberLabel = null;
            title = null;
        }
        long consumTypeFlags = 0x10L & dirtyFlags;
        String deliveryType;
        if (consumTypeFlags != 0) {
            // Reached only for consum_type other than "0": "1" gives "线下消费", and anything else,
            // null included, gives "邮寄".
            boolean consumTypeIs1 = "1".equals(consumType);
            if (consumTypeFlags != 0) {
                dirtyFlags |= consumTypeIs1 ? 0x8L : 0x4L;
            }
            deliveryType = consumTypeIs1 ? "线下消费" : "邮寄";
        } else {
            deliveryType = null;
        }
        long applyFlags = dirtyFlags & 0x3L;
        if (applyFlags != 0) {
            if (consumTypeIs0) {
                // Replaces the null left when the 0x10 branch was skipped for consum_type "0".
                deliveryType = "" + this.deliveryTypeText.getResources().getString(R.string.jifen_xsxf);
            }
        } else {
            deliveryType = null;
        }
        if (applyFlags != 0) {
            // Passes the order's imgs value to BindingUtils.loadImageDefault for the goods image.
            BindingUtils.loadImageDefault(this.goodsImage, imgs);
            TextViewBindingAdapter.setText(this.orderNumberText, orderNumberLabel);
            TextViewBindingAdapter.setText(this.deliveryTypeText, deliveryType);
            TextViewBindingAdapter.setText(this.feeInfoText, feeInfoOrder);
            // The same "×" count label goes to both quantityText and buyCountText.
            TextViewBindingAdapter.setText(this.quantityText, buyCountLabel);
            TextViewBindingAdapter.setText(this.buyCountText, buyCountLabel);
            TextViewBindingAdapter.setText(this.totalText, totalLabel);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so the next pass rebuilds every label.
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
     * Returns false for every id; the order is set through setOrder instead.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
