/*
 * Declares the views and the ReleaseGoodsVO variable for one release list card; a subclass
 * supplies the binding logic. The constructor stores the six views it is given, and
 * setReleaseGoods is left for the subclass to define.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.telvobex.feparks.model.vo.ReleaseGoodsVO;

public abstract class ReleaseItemBinding extends ViewDataBinding {

    public final android.support.v7.widget.CardView cardView;
    public final android.widget.RelativeLayout containerLayout;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView statusIcon;
    public final android.widget.TextView timeText;
    // variables
    protected ReleaseGoodsVO releaseGoods;

    protected ReleaseItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.CardView cardView
        , android.widget.RelativeLayout containerLayout
        , android.widget.TextView titleText
        , android.widget.ImageView imageView
        , android.widget.ImageView statusIcon
        , android.widget.TextView timeText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.imageView = imageView;
        this.statusIcon = statusIcon;
        this.timeText = timeText;
    }
    /**
     * The subclass stores the object here, marks it dirty and requests a rebind, so changes reach
     * the views on the next bind pass.
     */
    public abstract void setReleaseGoods(ReleaseGoodsVO releaseGoods);
}
