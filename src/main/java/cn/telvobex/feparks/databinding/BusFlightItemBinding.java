/*
 * Binds one bus schedule entry, a BusFlightVO, onto a row layout. The constructor looks up
 * thirteen views, passes seven of them to FlightItemBinding, keeps six more, and marks everything
 * dirty. setFlight stores the entry, sets a dirty bit and requests a rebind. executeBindings later
 * swaps the dirty bits out under the lock, reads the entry's fields once, and pushes text,
 * visibility, margin, padding and the arrow drawable to the views. A free entry (is_free "2")
 * changes the name text's spacing and the arrow image, a discount entry (discount_type "1") shows
 * the label view, and the no-order-line flag switches between the order area and the icon.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.view.textview.ResizeTextView;

public class BusFlightItemBinding extends FlightItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps four view IDs to slots 9–12 of the bindings array; the lower slots are located by
     * mapBindings without this table.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.view_line, 9);
        viewIds.put(R.id.tv_interval_stations, 10);
        viewIds.put(R.id.tv_spinner_station, 11);
        viewIds.put(R.id.container, 12);
    }

    /**
     * Dirty bits: 0x4 means the flight changed and 0x8 means invalidateAll, so executeBindings
     * only acts when mask 0xc matches. The initial -1 is replaced by 0x8 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ResizeTextView mboundView2;
    private final ImageView mboundView3;
    private final TextView mboundView4;
    private final RelativeLayout mboundView5;

    public BusFlightItemBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the length of the array mapBindings returns, one slot per indexed view, so the
        // highest usable index is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    private BusFlightItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (ResizeTextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[9]
            );
        // Each looked-up view has its tag cleared once it is held in a field, and setRootTag ties
        // the root view to this binding so the binding can be found from the view later.
        this.labelView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ResizeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first pass writes all views even if setFlight
        // is never called. With a null flight the texts get null, the layout is the non-free one
        // and the order area gets true.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because the full-refresh bit already covers any earlier
            // pending bits.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFlight(BusFlightVO flight) {
        // Only the dirty bit is guarded by the lock; the field itself is written before it.
        // requestRebind schedules executeBindings instead of binding on the spot.
        this.flight = flight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so only setFlight or
        // invalidateAll can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed in one locked step, so a setFlight that lands during this
        // pass sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusFlightVO flight = this.flight;

        String busStartDate = null;
        boolean isNoOrderLine = false;
        boolean booleanIsOrderVisible = false;
        String busBcName = null;
        String busIsFree = null;
        boolean booleanIsDiscount = false;
        String busOrderTip = null;
        float bcNameTextPaddingRight = 0;
        boolean booleanIsFree = false;
        String busEndDate = null;
        String busDiscountType = null;
        int booleanIsFreeMarginbcNameTextBottom5 = 0;
        Drawable arrowDrawable = null;

        // Mask 0xc catches either a new flight or a full refresh; when neither is set, every local
        // keeps its default and no view is written.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null flight leaves every read at its default: null strings and isNoOrderLine
                // false. The ("2").equals and ("1").equals forms below then give false without a
                // null check.
                if (flight != null) {
                    // read flight.start_date
                    busStartDate = flight.getStart_date();
                    // read flight.bc_name
                    busBcName = flight.getBc_name();
                    // read flight.isNoOrderLine
                    isNoOrderLine = flight.getIsNoOrderLine();
                    // read flight.is_free
                    busIsFree = flight.getIs_free();
                    // read flight.orderTip
                    busOrderTip = flight.getOrderTip();
                    // read flight.end_date
                    busEndDate = flight.getEnd_date();
                    // read flight.discount_type
                    busDiscountType = flight.getDiscount_type();
                }

                // read !flight.isNoOrderLine
                booleanIsOrderVisible = !isNoOrderLine;
                // read ("2").equals(flight.is_free)
                booleanIsFree = ("2").equals(busIsFree);
                // read ("1").equals(flight.discount_type)
                booleanIsDiscount = ("1").equals(busDiscountType);

                if((dirtyFlags & 0xcL) != 0) {
                    if(booleanIsFree) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read Free==2 ? 17 : 5
                booleanIsFreeMarginbcNameTextBottom5 = booleanIsFree ? 17 : 5;
                // With is_free "2" the name gets bottom margin 17, right padding from
                // bus_padding_right_0 and arrow bus_flight_arrow2. Any other value, including
                // null, gives margin 5, bus_padding_right_12 and bus_flight_arrow. getDimension
                // returns the dimension converted to pixels as a float.
                bcNameTextPaddingRight = mboundView2.getResources().getDimension(booleanIsFree ? R.dimen.bus_padding_right_0 : R.dimen.bus_padding_right_12);
                arrowDrawable = getDrawableFromResource(mboundView3, booleanIsFree ? R.drawable.bus_flight_arrow2 : R.drawable.bus_flight_arrow);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // labelView follows discount_type "1". mboundView5 and iconView are driven by opposite
            // values of isNoOrderLine: the order area gets true for an order line and the icon
            // gets true for a no-order line.
            BindingUtils.setVisible(this.labelView, booleanIsDiscount);
            // Start date goes to mboundView1 and end date to mboundView4, each exactly as the
            // entry holds it; the order tip goes to nameView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, busStartDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, busBcName);
            BindingUtils.setBottomMargin(this.mboundView2, booleanIsFreeMarginbcNameTextBottom5);
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.mboundView2, bcNameTextPaddingRight);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, arrowDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, busEndDate);
            BindingUtils.setVisible(this.mboundView5, booleanIsOrderVisible);
            BindingUtils.setVisible((View) this.iconView, (Object) Boolean.valueOf(isNoOrderLine));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, busOrderTip);
        }
    }

    /**
     * Returns false for every id, so the entry can only be set through setFlight.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
