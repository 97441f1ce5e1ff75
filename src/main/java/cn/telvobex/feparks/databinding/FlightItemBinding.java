/*
 * Abstract binding for a flight row. It exposes the row's layout, label, icon, name, time, price
 * and divider views and keeps a BusFlightVO field, leaving setFlight to a subclass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.support.view.textview.ResizeTextView;

public abstract class FlightItemBinding extends ViewDataBinding {

    /**
     * Protected so a subclass can store the flight it is given and read it back when rebinding.
     */
    protected BusFlightVO flight;

    public final LinearLayout rootLayout;

    public final TextView labelView;

    public final ImageView iconView;

    public final ResizeTextView nameView;

    public final TextView timeView;

    public final TextView priceView;

    public final View dividerView;

    /**
     * All seven views are final and are assigned only here, so a row's views cannot be swapped
     * after construction.
     */
    protected FlightItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView labelView, ImageView iconView, ResizeTextView nameView, TextView timeView, TextView priceView, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.labelView = labelView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.timeView = timeView;
        this.priceView = priceView;
        this.dividerView = dividerView;
    }

    public abstract void setFlight(BusFlightVO flight);
}
