/*
 * Base type for the order list item binding. It holds ten view references and an OrderVO, and it
 * has no logic of its own. The constructor passes the binding plumbing to ViewDataBinding and
 * stores each view as given. Subclasses implement setOrder.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Views and variables of the layout that OrderListItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class OrderBindingBase extends ViewDataBinding {
    /**
     * primaryButton and secondaryButton are TextView fields, not Buttons.
     */
    public final android.widget.TextView primaryButton;
    public final android.widget.TextView secondaryButton;
    public final android.widget.LinearLayout actionRow;
    /**
     * Uses the support-library RecyclerView, so anything attached to it must use that library's
     * adapter types.
     */
    public final android.support.v7.widget.RecyclerView itemRecycler;
    public final android.widget.RelativeLayout headView;
    public final android.widget.ImageView detailView;
    public final android.widget.RelativeLayout rootView;
    public final android.widget.TextView countdownText;
    public final android.widget.TextView statusView;
    public final android.widget.TextView totalPriceView;
    /**
     * Never assigned in this class; only subclasses can set it.
     */
    protected cn.telvobex.feparks.model.vo.resourcev5.OrderVO mOrder;

    /**
     * Arguments are stored by position. Five TextViews and two RelativeLayouts share types, so a
     * reordered call compiles and puts views into the wrong fields.
     */
    protected OrderBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView primaryButton, android.widget.TextView secondaryButton, android.widget.LinearLayout actionRow, android.support.v7.widget.RecyclerView itemRecycler, android.widget.RelativeLayout headView, android.widget.ImageView detailView, android.widget.RelativeLayout rootView, android.widget.TextView countdownText, android.widget.TextView statusView, android.widget.TextView totalPriceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.actionRow = actionRow;
        this.itemRecycler = itemRecycler;
        this.headView = headView;
        this.detailView = detailView;
        this.rootView = rootView;
        this.countdownText = countdownText;
        this.statusView = statusView;
        this.totalPriceView = totalPriceView;
    }

    public abstract void setOrder(cn.telvobex.feparks.model.vo.resourcev5.OrderVO Order);
}
