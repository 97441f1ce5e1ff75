/*
 * Declares the view fields and the hotel variable for a hotel list item binding. The subclass
 * constructor casts views from its mapped array and passes them here, and setHotel is left to the
 * subclass, which stores mHotel and schedules a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.HotelVO;

public abstract class HotelItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final RelativeLayout container;
    public final TextView descView;
    public final ImageView imageView;
    public final RelativeLayout imageLayout;
    /**
     * Read by the subclass's executeBindings; a null value clears the item's texts.
     */
    protected HotelVO mHotel;

    protected HotelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , RelativeLayout container
        , TextView descView
        , ImageView imageView
        , RelativeLayout imageLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.container = container;
        this.descView = descView;
        this.imageView = imageView;
        this.imageLayout = imageLayout;
    }
    public abstract void setHotel(HotelVO Hotel);
}
