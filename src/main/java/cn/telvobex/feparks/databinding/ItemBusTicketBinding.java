/*
 * Binds one bus-ticket card from a ticket value. setTicket stores it, marks bit 0x1 and requests a
 * rebind; executeBindings reads the ticket's fields, builds the departure and arrival strings, and
 * decides from the status whether the price and route views are visible. The 14-slot view array
 * comes from mapBindings, with five id-only views in slots 9 to 13. The constructor ends with
 * invalidateAll, marking a full rebind with bit 0x8. The selected flag is stored but plays no part
 * in binding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.BusTicketVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.textview.ResizeTextView;

public class ItemBusTicketBinding extends BusTicketBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.tip, 10);
        sViewsWithIds.put(R.id.textView9, 11);
        sViewsWithIds.put(R.id.imageView3, 12);
        sViewsWithIds.put(R.id.textView10, 13);
    }

    private final CardView rootCard;

    public ItemBusTicketBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemBusTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the base constructor's parameter order; the
        // slot numbers do not follow that order.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[9]
                , (ResizeTextView) bindings[5]
                , (ImageView) bindings[12]
                , (ResizeTextView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
        );
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.ticketNameText.setTag(null);
        // The card root is kept only to clear its tag; no binding writes to it.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.ticketDescText.setTag(null);
        this.timeText.setTag(null);
        this.stationText.setTag(null);
        this.seatText.setTag(null);
        this.routeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTicket(BusTicketVO ticket) {
        this.ticket = ticket;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BusTicketVO ticket = this.ticket;
        // Gate 9 combines bit 0x1 from setTicket with the full-rebind bit 0x8.
        long ticketDirty = dirtyFlags & 9L;
        boolean statusEquals0;
        String endDateString;
        String title;
        String startSite;
        String startDate;
        String endSite;
        String carNo;
        if (ticketDirty != 0L) {
            String carStartTime;
            String orderDate;
            String status;
            String endDate;
            // A null ticket makes every field null; the status then is not "0" and show_location
            // is absent, so route and price are both hidden.
            if (ticket != null) {
                startSite = ticket.getStart_site();
                carStartTime = ticket.getCar_start_time();
                startDate = ticket.getStart_date();
                status = ticket.getStatus();
                endSite = ticket.getEnd_site();
                carNo = ticket.getCar_no();
                orderDate = ticket.getOrder_date();
                endDate = ticket.getEnd_date();
            } else {
                carStartTime = null;
                status = null;
                orderDate = null;
                endDate = null;
                startSite = null;
                startDate = null;
                endSite = null;
                carNo = null;
            }
            // Only the exact string "0" counts; null or any other status takes the 0x10 path.
            statusEquals0 = "0".equals(status);
            String orderDatePrefix = orderDate + " ";
            endDateString = endDate + "到站";
            if (ticketDirty != 0L) {
                // Records the status choice in the local copy: 0x20 for "0", 0x10 otherwise; 0x10
                // is what lets show_location be read below.
                if (statusEquals0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Joins order date, departure time and a fixed suffix with single spaces, e.g. order
            // date D and time T give "D T 发车"; null parts appear as "null".
            title = orderDatePrefix + carStartTime + " " + "发车";
        } else {
            startSite = null;
            startDate = null;
            statusEquals0 = false;
            title = null;
            endDateString = null;
            endSite = null;
            carNo = null;
        }
        // the location flag is only read when the status is not "0"
        boolean showLocation = (dirtyFlags & 0x10L) != 0L
                ? "1".equals(ticket != null ? ticket.getShow_location() : null) : false;
        long bindDirty = dirtyFlags & 9L;
        // Price shows for status "0", or otherwise when show_location is "1"; e.g. status "2" with
        // show_location "1" shows it, with "0" hides it.
        boolean showPrice = bindDirty != 0L ? statusEquals0 ? true : showLocation : false;
        // All texts and both visibilities are written together under gate 9.
        if (bindDirty != 0L) {
            BindingUtils.setVisible(this.priceText, Boolean.valueOf(showPrice));
            TextViewBindingAdapter.setText(this.titleText, carNo);
            TextViewBindingAdapter.setText(this.ticketNameText, endSite);
            TextViewBindingAdapter.setText(this.ticketDescText, startSite);
            TextViewBindingAdapter.setText(this.timeText, startDate);
            TextViewBindingAdapter.setText(this.stationText, endDateString);
            TextViewBindingAdapter.setText(this.seatText, title);
            BindingUtils.setVisible(this.routeText, Boolean.valueOf(statusEquals0));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 8, which alone opens gate 9.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * All ones until the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Rejects every variable id; the ticket changes only through setTicket.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
