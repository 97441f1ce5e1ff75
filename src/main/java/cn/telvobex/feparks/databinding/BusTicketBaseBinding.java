/*
 * Abstract base for a bus ticket layout binding. It holds thirteen views, from the title, price
 * and route texts to a ticket icon and status text, plus two variables: the ticket value and a
 * selected flag. Subclasses pass the located views to the constructor and implement the two
 * setters, and nothing in this class reads the variables.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.bus.BusTicketVO;
import cn.telvobex.support.view.textview.ResizeTextView;

public abstract class BusTicketBaseBinding extends ViewDataBinding {
    public final TextView priceText;
    public final TextView titleText;
    public final ConstraintLayout ticketLayout;
    public final ResizeTextView ticketNameText;
    public final ImageView ticketIcon;
    public final ResizeTextView ticketDescText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView stationText;
    public final TextView seatText;
    public final TextView statusText;
    public final TextView routeText;
    public final TextView tipText;
    /**
     * ticket stays null until setTicket runs, and selected defaults to false.
     */
    protected BusTicketVO ticket;
    protected boolean selected;

    protected BusTicketBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView priceText
        , TextView titleText
        , ConstraintLayout ticketLayout
        , ResizeTextView ticketNameText
        , ImageView ticketIcon
        , ResizeTextView ticketDescText
        , TextView dateText
        , TextView timeText
        , TextView stationText
        , TextView seatText
        , TextView statusText
        , TextView routeText
        , TextView tipText
    ) {
        // The local field count is passed straight to ViewDataBinding, which uses it to size its
        // table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.priceText = priceText;
        this.titleText = titleText;
        this.ticketLayout = ticketLayout;
        this.ticketNameText = ticketNameText;
        this.ticketIcon = ticketIcon;
        this.ticketDescText = ticketDescText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.stationText = stationText;
        this.seatText = seatText;
        this.statusText = statusText;
        this.routeText = routeText;
        this.tipText = tipText;
    }
    public abstract void setTicket(BusTicketVO ticket);

    public abstract void setSelected(boolean selected);

}
