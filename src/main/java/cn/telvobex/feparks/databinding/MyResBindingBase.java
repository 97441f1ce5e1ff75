/*
 * Declares the reservation card's ten views as public final fields, set once by the constructor
 * from the views a subclass passes in, and a protected myRes slot for the reservation data. The
 * subclass implements setMyRes; callers set data through it and read views through the fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import cn.telvobex.feparks.model.vo.MyResVO;

/**
 * Views and variables of the layout that MyResItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class MyResBindingBase extends ViewDataBinding {
    public final android.widget.Button actionButton;
    public final android.support.v7.widget.CardView cardView;
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout orderTimeLayout;
    public final android.widget.LinearLayout orderUserNameLayout;
    public final android.widget.LinearLayout orderUserPhoneLayout;
    public final android.widget.LinearLayout submitTimeLayout;
    public final android.widget.TextView timeRangeText;
    public final android.widget.TextView typeText;
    /**
     * Starts null; nothing here assigns it.
     */
    protected MyResVO myRes;

    /**
     * Arguments are stored in declaration order; the first three go to ViewDataBinding, where
     * _localFieldCount sizes its list of observed fields.
     */
    protected MyResBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button actionButton, android.support.v7.widget.CardView cardView, android.widget.RelativeLayout container, android.widget.TextView titleText, android.widget.LinearLayout orderTimeLayout, android.widget.LinearLayout orderUserNameLayout, android.widget.LinearLayout orderUserPhoneLayout, android.widget.LinearLayout submitTimeLayout, android.widget.TextView timeRangeText, android.widget.TextView typeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.container = container;
        this.titleText = titleText;
        this.orderTimeLayout = orderTimeLayout;
        this.orderUserNameLayout = orderUserNameLayout;
        this.orderUserPhoneLayout = orderUserPhoneLayout;
        this.submitTimeLayout = submitTimeLayout;
        this.timeRangeText = timeRangeText;
        this.typeText = typeText;
    }

    /**
     * Abstract, so any concrete binding must define how the reservation reaches the views.
     */
    public abstract void setMyRes(MyResVO MyRes);
}
