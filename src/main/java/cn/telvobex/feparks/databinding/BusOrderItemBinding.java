/*
 * Binds one bus-order card. It reads the order value and the finished and return-trip flags kept
 * in the base class, formats order fields into display strings, and writes texts, colours and
 * visibilities to the card's views. Construction maps the layout's views into an 18-slot array,
 * hands the positional ones to the base constructor and ends with invalidateAll, which marks a
 * full rebind. Pending work is one bitmask guarded by this object's lock: requests set bits, and
 * executeBindings takes and clears them in one step, then runs only the blocks whose gate bits are
 * set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.BusOrderVO;
import cn.telvobex.support.component.BindingUtils;

public class BusOrderItemBinding extends BusOrderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sViewsWithIds = null;
    /**
     * Views that have an id but no bound value, keyed by id to their slot in the array mapBindings
     * fills; slots 0 to 14 hold the views that receive bound values.
     */
    private static final SparseIntArray sViewsWithIds2 = new SparseIntArray();

    static {
        sViewsWithIds2.put(R.id.start_site_circle, 15);
        sViewsWithIds2.put(R.id.site_line_bg, 16);
        sViewsWithIds2.put(R.id.site_info_layout, 17);
    }

    private final LinearLayout rootLayout;
    private final TextView endSiteText;
    private final TextView arriveTimeText;
    private final TextView ticketsLeftText;
    private final TextView ticketsCountText;
    private final TextView bookedText;
    private final TextView surplusText;
    private final TextView carNoText;
    private final TextView startSiteText;
    private final TextView startTimeText;

    public BusOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count: bound views fill 0 to 14 and the id-only views above fill 15 to
        // 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sViewsWithIds, sViewsWithIds2));
    }

    private BusOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[13]
                , (CardView) bindings[0]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[17]
                , (View) bindings[16]
                , (ImageView) bindings[15]
                , (TextView) bindings[12]
                , (ImageView) bindings[14]
        );
        this.statusText.setTag(null);
        this.cardView.setTag(null);
        this.bcNameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.endSiteText = (TextView) bindings[10];
        this.endSiteText.setTag(null);
        this.arriveTimeText = (TextView) bindings[11];
        this.arriveTimeText.setTag(null);
        this.ticketsLeftText = (TextView) bindings[2];
        this.ticketsLeftText.setTag(null);
        this.ticketsCountText = (TextView) bindings[3];
        this.ticketsCountText.setTag(null);
        this.bookedText = (TextView) bindings[4];
        this.bookedText.setTag(null);
        this.surplusText = (TextView) bindings[5];
        this.surplusText.setTag(null);
        this.carNoText = (TextView) bindings[7];
        this.carNoText.setTag(null);
        this.startSiteText = (TextView) bindings[8];
        this.startSiteText.setTag(null);
        this.startTimeText = (TextView) bindings[9];
        this.startTimeText.setTag(null);
        this.bottomHintText.setTag(null);
        this.endSiteCircle.setTag(null);
        // invalidateAll runs after every view field is assigned, so the pass it schedules finds
        // them all; it also replaces the all-ones initial flag value with bit 0x8.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen under the same lock invalidateAll uses, so a request arriving
        // mid-pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BusOrderVO vmBusOrder = busOrder;
        boolean vmIsFinished = isFinished;
        boolean vmIsReturnTrip = isReturnTrip;
        String busOrderAvailableTickets = null;
        String busOrderStartSite = null;
        String surplusTicketsString;
        String arriveTimeString;
        String startTimeString;
        String busOrderEndSite;
        String busOrderCarNo;
        boolean showEndSiteCircle;
        String availableTicketsString;
        String busOrderBcName;
        // Gate 9 combines bit 0x1 with the full-rebind bit 0x8; everything derived from the order
        // is computed only then.
        if ((dirtyFlags & 9L) != 0L) {
            String busOrderSurplusTickets;
            String busOrderEndDate;
            String busOrderStartDate;
            // With a null order the fields are null and concatenation renders them as "null"
            // inside the composed texts; busOrderAvailableTickets stays null, so showEndSiteCircle
            // comes out true.
            if (vmBusOrder != null) {
                busOrderStartSite = vmBusOrder.getStart_site();
                busOrderSurplusTickets = vmBusOrder.getSurplus_tickets();
                busOrderEndSite = vmBusOrder.getEnd_site();
                busOrderEndDate = vmBusOrder.getEnd_date();
                busOrderAvailableTickets = vmBusOrder.getAvailable_tickets();
                busOrderStartDate = vmBusOrder.getStart_date();
                busOrderBcName = vmBusOrder.getBc_name();
                busOrderCarNo = vmBusOrder.getCar_no();
            } else {
                busOrderStartDate = null;
                busOrderSurplusTickets = null;
                busOrderEndDate = null;
                busOrderEndSite = null;
                busOrderCarNo = null;
                busOrderBcName = null;
            }
            surplusTicketsString = busOrderSurplusTickets + "张";
            arriveTimeString = "抵达时间 " + busOrderEndDate;
            // The end-site circle hides only when available tickets is exactly "0"; for "3" the
            // circle shows and the count text becomes "3张".
            boolean busOrderAvailableTicketsEquals0 = "0".equals(busOrderAvailableTickets);
            availableTicketsString = busOrderAvailableTickets + "张";
            startTimeString = "上车时间 " + busOrderStartDate;
            showEndSiteCircle = !busOrderAvailableTicketsEquals0;
        } else {
            busOrderEndSite = null;
            arriveTimeString = null;
            startTimeString = null;
            surplusTicketsString = null;
            availableTicketsString = null;
            busOrderBcName = null;
            busOrderCarNo = null;
            showEndSiteCircle = false;
        }
        // The colour block depends on isFinished alone and runs under gate 0xa, bits 0x2 and 0x8.
        long finishedDirty = dirtyFlags & 0xaL;
        int rootLayoutColor;
        int ticketsLeftTextColor;
        boolean notVmIsFinished;
        int bookedTextColor;
        if (finishedDirty != 0L) {
            if (finishedDirty != 0L) {
                if (vmIsFinished) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x400L;
                }
            }
            // Finished orders get the gray background and text colours, others yellow; each
            // resource is resolved against its target view.
            rootLayoutColor = vmIsFinished ? getColorFromResource(rootLayout, R.color.bus_gray) : getColorFromResource(rootLayout, R.color.bus_yellow);
            notVmIsFinished = !vmIsFinished;
            if (vmIsFinished) {
                ticketsLeftTextColor = getColorFromResource(ticketsLeftText, R.color.bus_text_gray);
            } else {
                ticketsLeftTextColor = getColorFromResource(ticketsLeftText, R.color.bus_text_yellow);
            }
            bookedTextColor = vmIsFinished ? getColorFromResource(bookedText, R.color.bus_text_gray) : getColorFromResource(bookedText, R.color.bus_text_yellow);
        } else {
            rootLayoutColor = 0;
            bookedTextColor = 0;
            ticketsLeftTextColor = 0;
            notVmIsFinished = false;
        }
        // Gate 0xe adds bit 0x4 to 0xa; the return-trip choice is recorded as 0x200 for a return
        // trip or 0x100 otherwise, and 0x100 is read just below.
        long returnTripDirty = dirtyFlags & 0xeL;
        if (returnTripDirty != 0L && returnTripDirty != 0L) {
            if (vmIsReturnTrip) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        boolean returnTripStatusVisible;
        // The finished flag is re-read here because when only bit 0x4 is dirty the colour block
        // was skipped and left notVmIsFinished false; without this an unfinished outbound order
        // would hide its status.
        if ((dirtyFlags & 0x100L) != 0L) {
            if ((dirtyFlags & 0xaL) != 0L) {
                if (vmIsFinished) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x400L;
                }
            }
            returnTripStatusVisible = true;
            notVmIsFinished = !vmIsFinished;
        } else {
            returnTripStatusVisible = true;
        }
        long statusDirty = dirtyFlags & 0xeL;
        // on a return trip the status is always shown, otherwise only while unfinished
        boolean showStatus = statusDirty != 0L ? !vmIsReturnTrip ? notVmIsFinished : returnTripStatusVisible : false;
        if (statusDirty != 0L) {
            // The mode string is passed to the helper as it stands, the same one used for the
            // bottom hint below.
            BindingUtils.setVisibleWithMode(this.statusText, Boolean.valueOf(showStatus), "inVisible");
        }
        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.bcNameText, busOrderBcName);
            TextViewBindingAdapter.setText(this.endSiteText, busOrderEndSite);
            TextViewBindingAdapter.setText(this.arriveTimeText, arriveTimeString);
            TextViewBindingAdapter.setText(this.ticketsCountText, availableTicketsString);
            TextViewBindingAdapter.setText(this.surplusText, surplusTicketsString);
            TextViewBindingAdapter.setText(this.carNoText, busOrderCarNo);
            TextViewBindingAdapter.setText(this.startSiteText, busOrderStartSite);
            TextViewBindingAdapter.setText(this.startTimeText, startTimeString);
            BindingUtils.setVisible(this.endSiteCircle, Boolean.valueOf(showEndSiteCircle));
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // The colour becomes a drawable background for the root layout; the bottom hint shows
            // only while the order is not finished.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutColor));
            this.ticketsLeftText.setTextColor(ticketsLeftTextColor);
            this.bookedText.setTextColor(bookedTextColor);
            BindingUtils.setVisibleWithMode(this.bottomHintText, Boolean.valueOf(notVmIsFinished), "inVisible");
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits: 0x8 alone opens every gate (9, 0xa, 0xe).
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit awaits a pass.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * All ones at first, but the constructor's invalidateAll replaces it with 8 before any pass
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every variable id, so generic variable setting changes neither the order
     * nor the flags.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
