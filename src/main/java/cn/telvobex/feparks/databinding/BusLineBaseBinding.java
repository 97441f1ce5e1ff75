/*
 * Abstract base holding the views shared by bus line card layouts together with the line value
 * they display. A subclass passes the located views to the constructor and implements setLine to
 * store the line and trigger a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.support.view.NoScrollListView;

public abstract class BusLineBaseBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TextView feeText;
    public final NoScrollListView flightListView;
    public final TextView lineNameText;
    public final TextView endSiteText;
    protected BusLineVO line;

    protected BusLineBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , TextView feeText
        , NoScrollListView flightListView
        , TextView lineNameText
        , TextView endSiteText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.feeText = feeText;
        this.flightListView = flightListView;
        this.lineNameText = lineNameText;
        this.endSiteText = endSiteText;
    }
    /**
     * Implementations store the value in line; this base class never reads it.
     */
    public abstract void setLine(BusLineVO line);

}
