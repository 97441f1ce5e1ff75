/*
 * Declares, as an abstract ViewDataBinding base, the views of a card item (a CardView, its
 * RelativeLayout container, price, business-time and title texts, and a nested RecyclerView)
 * together with one bound ResVO. A subclass hands the six views to the protected constructor,
 * which stores them in public final fields, and implements setRes.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import cn.telvobex.feparks.model.vo.ResVO;

/**
 * Views and variables of the layout that ResItemBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ResItemBinding extends ViewDataBinding {
    public final android.support.v7.widget.CardView cardView;
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView priceText;
    public final android.widget.TextView businessTimeText;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.RecyclerView orderRecycler;
    /**
     * Nothing in this class assigns this slot; setRes is the only declared way in for the value.
     */
    protected ResVO mRes;

    /**
     * _localFieldCount sizes ViewDataBinding's table of observed fields, so a subclass that
     * observes fields must pass a count above its highest field id.
     */
    protected ResItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.CardView cardView, android.widget.RelativeLayout container, android.widget.TextView priceText, android.widget.TextView businessTimeText, android.widget.TextView titleText, android.support.v7.widget.RecyclerView orderRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.container = container;
        this.priceText = priceText;
        this.businessTimeText = businessTimeText;
        this.titleText = titleText;
        this.orderRecycler = orderRecycler;
    }

    public abstract void setRes(ResVO Res);
}
