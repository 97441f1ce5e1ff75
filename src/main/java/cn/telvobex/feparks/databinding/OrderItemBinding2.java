/*
 * Binds one ResOrderVO to an order list item, colouring its three texts and picking the item's
 * background from the order status. setOrder stores the record and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; both request a rebind. executeBindings snapshots and clears
 * mDirtyFlags under the object's lock. When either bit is set, it reads the record and writes
 * every view. The background is chosen through extra bits that executeBindings adds only to its
 * local copy of the flags.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

import cn.telvobex.feparks.R;

public class OrderItemBinding2 extends OrderBindingBase2 {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView endDescText;
    private final android.widget.TextView orderText;
    private long mDirtyFlags = -1L;

    public OrderItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the LinearLayout whose background shows the status, and slot 1 is the
        // start-time text. Slots 2 and 3 are kept in the private fields below.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.orderLayout.setTag(null);
        this.endDescText = (android.widget.TextView) bindings[2];
        this.endDescText.setTag(null);
        this.orderText = (android.widget.TextView) bindings[3];
        this.orderText.setTag(null);
        this.startTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String recoderOrderTimeText = null;
        int recoderStatusTextViewTextColor = 0;
        String recoderOrderText = null;
        int recoderEndDescTextViewTextColor = 0;
        String recoderEndDescText = null;
        int recoderOrderTimeTextViewTextColor = 0;
        boolean recoderIsUsedOrderStatus = false;
        cn.telvobex.feparks.model.vo.ResOrderVO recoder = this.order;
        int recoderStatus = 0;


        // Colours: status 0 gives primary_text, secondary_text and text_red_color for the start
        // time, end description and order text. Any other status makes all three white.
        if ((dirtyFlags & 3) != 0) {


            // A null record leaves all texts null and the status 0. The item then takes the
            // status-0 colours and the default background.
            if (recoder != null) {
                // read recoder.orderStr
                recoderOrderText = recoder.getOrderStr();
                // read recoder.status
                recoderStatus = recoder.getStatus();
                // read recoder.enddesc
                recoderEndDescText = recoder.getEnddesc();
                // read recoder.starttime
                recoderOrderTimeText = recoder.getStarttime();
            }


            // read recoder.status == 0
            boolean recoderUnUsedOrderStatus = (recoderStatus) == (0);
            // read recoder.status == 1
            recoderIsUsedOrderStatus = (recoderStatus) == (1);
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= ((recoderUnUsedOrderStatus) ? (0x80L | 0x200L) : (0x40L | 0x100L))
                        | (((recoderUnUsedOrderStatus) ? (2048L) : (1024L)));
            }
            // Bit 0x10 marks a status other than 1 and gates the choose-or-default background path
            // below.
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= (recoderIsUsedOrderStatus) ? (0x20L) : (0x10L);
            }


            // read recoder.status == 0 ? @color/primary_text : @color/white
            recoderStatusTextViewTextColor = ((recoderUnUsedOrderStatus) ? (getColorFromResource(startTimeText, R.color.primary_text)) : (getColorFromResource(startTimeText, R.color.white)));
            // read recoder.status == 0 ? @color/secondary_text : @color/white
            recoderEndDescTextViewTextColor = ((recoderUnUsedOrderStatus) ? (getColorFromResource(endDescText, R.color.secondary_text)) : (getColorFromResource(endDescText, R.color.white)));
            // read recoder.status == 0 ? @color/text_red_color : @color/white
            recoderOrderTimeTextViewTextColor = ((recoderUnUsedOrderStatus) ? (getColorFromResource(orderText, R.color.text_red_color)) : (getColorFromResource(orderText, R.color.white)));
        }

        boolean recoderStatus2BooleanTrue = false;
        // Entered only when the status is not 1. The status is read again from the record, so a
        // null record counts as 0 here.
        if ((dirtyFlags & 0x10L) != 0) {


            // read recoder.status
            int recoderStatus2 = 0;
            if (recoder != null) {
                recoderStatus2 = recoder.getStatus();
            }


            // read recoder.status == 2


            recoderStatus2BooleanTrue = (recoderStatus2) == (2);

            if ((dirtyFlags & 0x10L) != 0) {
                dirtyFlags |= ((recoderStatus2BooleanTrue) ? (0x8L) : (0x4L));
            }
        }

        android.graphics.drawable.Drawable useRecoderStatus2DrawableOrderStatusChooseOrderLayoutBackgroundOrderStatusChsDrawable = null;


        android.graphics.drawable.Drawable orderStatusDefaultDrawable = null;

        // read dirtyFlags & 0x4L
        long orderStatusDrawable = dirtyFlags & 0x4L;
        // Bit 0x4 is set when the status is neither 1 nor 2. Status 3 then picks the timeout
        // drawable, and any other value, for example 0, picks the default. This reads
        // recoderStatus from the first block, which stays 0 if that block did not run.
        if (orderStatusDrawable != 0) {


            // read recoder.status == 3
            boolean recoderStatus3 = (recoderStatus) == (3);
            if (orderStatusDrawable != 0) {
                dirtyFlags |= ((recoderStatus3) ? (0x2000L) : (0x1000L));
            }


            // read recoder.status == 3 ? @drawable/order_status_timeout : @drawable/order_status_default
            orderStatusDefaultDrawable = ((recoderStatus3) ? (getDrawableFromResource(orderLayout, R.drawable.order_status_timeout)) : (getDrawableFromResource(orderLayout, R.drawable.order_status_default)));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Status 2 picks the choose drawable; otherwise the timeout or default drawable from
            // the previous step is kept.
            useRecoderStatus2DrawableOrderStatusChooseOrderLayoutBackgroundOrderStatusChsDrawable = ((recoderStatus2BooleanTrue) ? (getDrawableFromResource(orderLayout, R.drawable.order_status_choose)) : (orderStatusDefaultDrawable));
        }


        if ((dirtyFlags & 3) != 0) {


            // Final choice: status 1 gives the used drawable. The full mapping is 1 used, 2
            // choose, 3 timeout, and anything else default.
            orderStatusDefaultDrawable = (recoderIsUsedOrderStatus) ? (getDrawableFromResource(orderLayout, R.drawable.order_status_used)) : (useRecoderStatus2DrawableOrderStatusChooseOrderLayoutBackgroundOrderStatusChsDrawable);
        }

        // Text colours are set before texts, and all seven writes happen only when bit 0x1 or 0x2
        // was set.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.orderLayout, orderStatusDefaultDrawable);
            this.endDescText.setTextColor(recoderEndDescTextViewTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endDescText, recoderEndDescText);
            this.orderText.setTextColor(recoderOrderTimeTextViewTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderText, recoderOrderText);
            this.startTimeText.setTextColor(recoderStatusTextViewTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, recoderOrderTimeText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which still satisfies the mask-3 check for a
            // full rebind.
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

    @Override
    public void setOrder(cn.telvobex.feparks.model.vo.ResOrderVO Order) {
        this.order = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 37 before asking the base class to schedule executeBindings.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Rejects every variable id; the order can only be set through setOrder.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
