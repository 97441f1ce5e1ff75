/*
 * Fills an order detail layout from a ResourceV5OrderDetailResponse. The public constructor maps
 * the view tree into a 41-slot array. The private constructor passes 38 of those views to
 * OrderDetailBindingBase in its parameter order and keeps the root, the order layout and the
 * message text itself. setResponse stores the response and requests a rebind. executeBindings then
 * reads each field of the response once and writes ten text views, with quantity and price
 * formatted for display.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5OrderDetailResponse;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.NoScrollListView;

public class OrderDetailBinding extends OrderDetailBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 12 to 40 belong to views found by id only; slots 0 to 11 are the root, the order
     * layout and the ten views that receive text.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 12);
        sViewsWithIds.put(R.id.srcoll_warp, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.head_layout, 15);
        sViewsWithIds.put(R.id.show_page_tip, 16);
        sViewsWithIds.put(R.id.qr_image, 17);
        sViewsWithIds.put(R.id.validate_code_layout, 18);
        sViewsWithIds.put(R.id.verification_code, 19);
        sViewsWithIds.put(R.id.consume_status, 20);
        sViewsWithIds.put(R.id.tip_layout, 21);
        sViewsWithIds.put(R.id.tv_attention, 22);
        sViewsWithIds.put(R.id.layout_hint, 23);
        sViewsWithIds.put(R.id.hint_title, 24);
        sViewsWithIds.put(R.id.tv_hint, 25);
        sViewsWithIds.put(R.id.out_time, 26);
        sViewsWithIds.put(R.id.call_phone, 27);
        sViewsWithIds.put(R.id.show_map, 28);
        sViewsWithIds.put(R.id.tv_invoice_type, 29);
        sViewsWithIds.put(R.id.tv_invoice_title, 30);
        sViewsWithIds.put(R.id.tv_qysh, 31);
        sViewsWithIds.put(R.id.order_item_list, 32);
        sViewsWithIds.put(R.id.service_title, 33);
        sViewsWithIds.put(R.id.service_list_view, 34);
        sViewsWithIds.put(R.id.service_list_divider, 35);
        sViewsWithIds.put(R.id.tv_pay_mode, 36);
        sViewsWithIds.put(R.id.btn_wrap, 37);
        sViewsWithIds.put(R.id.btn1, 38);
        sViewsWithIds.put(R.id.btn2, 39);
        sViewsWithIds.put(R.id.loading_mask_view, 40);
    }

    private final FrameLayout rootLayout;
    private final LinearLayout orderLayout;
    private final TextView messageText;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x2, and bit 0x1
     * marks a new response.
     */
    private long mDirtyFlags = -1;

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 41 is one past the highest slot index, 40, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, includedLayouts, sViewsWithIds));
    }

    private OrderDetailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast picks a slot by index, so this argument order has to match the base
        // constructor's parameter order exactly; a swap would bind the wrong view or fail the cast
        // during construction.
        super(bindingComponent, root, 0
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (LinearLayout) bindings[37]
            , (ImageView) bindings[27]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[23]
            , (LoadingMaskView) bindings[40]
            , (ListView) bindings[32]
            , (TextView) bindings[26]
            , (ImageView) bindings[17]
            , (View) bindings[35]
            , (NoScrollListView) bindings[34]
            , (TextView) bindings[33]
            , (Button) bindings[28]
            , (TextView) bindings[16]
            , (ScrollView) bindings[13]
            , (LinearLayout) bindings[21]
            , (View) bindings[12]
            , (TextView) bindings[22]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[25]
            , (TextView) bindings[30]
            , (TextView) bindings[29]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[36]
            , (TextView) bindings[31]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[19]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderLayout = (LinearLayout) bindings[1];
        this.orderLayout.setTag(null);
        this.messageText = (TextView) bindings[8];
        this.messageText.setTag(null);
        this.phoneText.setTag(null);
        this.peopleNameText.setTag(null);
        this.addressText.setTag(null);
        this.orderDateText.setTag(null);
        this.orderNoText.setTag(null);
        this.priceText.setTag(null);
        this.resNameText.setTag(null);
        this.totalPriceText.setTag(null);
        this.quantityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setResponse(ResourceV5OrderDetailResponse Response) {
        this.orderResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base gets a local field count of zero, so no field is watched; changes made inside a
        // response object show up on the next setResponse or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the dirty bits under the lock shared with setResponse and
        // invalidateAll, so a call that arrives during this pass sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local so every getter call in this pass reads one response, even if
        // setResponse replaces the field meanwhile.
        cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5OrderDetailResponse orderResponse = this.orderResponse;
        java.lang.String orderResponsePeoplePhone = null;
        java.lang.String orderResponseQty = null;
        java.lang.String orderResponsePeopleName = null;
        java.lang.String orderResponseOrderdate = null;
        java.lang.String orderResponseRes_name = null;
        java.lang.Object orderResponseTotalPrice = null;
        java.lang.String orderResponseAddress = null;
        java.lang.String orderResponseOrderno = null;
        java.lang.String orderResponsePeopleMessage = null;
        java.lang.String orderResponseQtyPieces = null;
        java.lang.String javaLangStringOrderResponseTotalPrice = null;

        // Mask 0x3 means either a new response or a full invalidate; both recompute every value.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null response all getters are skipped and each local keeps its null
                // start.
                if (orderResponse != null) {
                    // read orderResponse.peoplePhone
                    orderResponsePeoplePhone = orderResponse.getPeoplePhone();
                    // read orderResponse.qty
                    orderResponseQty = orderResponse.getQty();
                    // read orderResponse.peopleName
                    orderResponsePeopleName = orderResponse.getPeopleName();
                    // read orderResponse.orderdate
                    orderResponseOrderdate = orderResponse.getOrderdate();
                    // read orderResponse.res_name
                    orderResponseRes_name = orderResponse.getRes_name();
                    // read orderResponse.totalPrice
                    orderResponseTotalPrice = orderResponse.getTotalPrice();
                    // read orderResponse.address
                    orderResponseAddress = orderResponse.getAddress();
                    // read orderResponse.orderno
                    orderResponseOrderno = orderResponse.getOrderno();
                    // read orderResponse.peopleMessage
                    orderResponsePeopleMessage = orderResponse.getPeopleMessage();
                }

                // read orderResponse.qty + "件"
                orderResponseQtyPieces = orderResponseQty + "件";
                // read "¥" + orderResponse.totalPrice
                javaLangStringOrderResponseTotalPrice = "¥" + orderResponseTotalPrice;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: qty 3 and totalPrice 12.5 give 3件 and ¥12.5. totalPrice is an Object, so
            // concatenation uses its string form.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, orderResponsePeopleMessage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, orderResponsePeoplePhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.peopleNameText, orderResponsePeopleName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, orderResponseAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderDateText, orderResponseOrderdate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, orderResponseOrderno);
            // The same formatted price goes to both priceText and totalPriceText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, javaLangStringOrderResponseTotalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resNameText, orderResponseRes_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceText, javaLangStringOrderResponseTotalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, orderResponseQtyPieces);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 rather than OR-ing it; either bit satisfies the 0x3 mask, so the next
            // pass rewrites all ten texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x1 from setResponse, means a pass is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id is refused, so the response has to be set through setResponse.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
