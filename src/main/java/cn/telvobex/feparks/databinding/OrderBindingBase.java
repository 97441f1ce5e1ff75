package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Views and variables of the layout that OrderListItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class OrderBindingBase extends ViewDataBinding {
    public final android.widget.TextView statusView;
    public final android.widget.TextView totalPriceView;
    public final android.widget.LinearLayout rootView;
    public final android.support.v7.widget.RecyclerView itemRecycler;
    public final android.widget.RelativeLayout actionRow;
    public final android.widget.ImageView detailView;
    public final android.widget.RelativeLayout primaryButton;
    public final android.widget.TextView countdownText;
    public final android.widget.TextView secondaryButton;
    public final android.widget.TextView textView3;
    protected cn.telvobex.feparks.model.vo.resourcev5.OrderVO mOrder;

    protected OrderBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView statusView, android.widget.TextView totalPriceView, android.widget.LinearLayout rootView, android.support.v7.widget.RecyclerView itemRecycler, android.widget.RelativeLayout actionRow, android.widget.ImageView detailView, android.widget.RelativeLayout primaryButton, android.widget.TextView countdownText, android.widget.TextView secondaryButton, android.widget.TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.totalPriceView = totalPriceView;
        this.rootView = rootView;
        this.itemRecycler = itemRecycler;
        this.actionRow = actionRow;
        this.detailView = detailView;
        this.primaryButton = primaryButton;
        this.countdownText = countdownText;
        this.secondaryButton = secondaryButton;
        this.textView3 = textView3;
    }

    public abstract void setOrder(cn.telvobex.feparks.model.vo.resourcev5.OrderVO Order);
}
