/*
 * Declares the view fields and the goods value shared by goods cell bindings, leaving setGoods to
 * subclasses. A subclass constructor passes its mapped views here once, in parameter order, and
 * its executeBindings later reads goods to fill them.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;

public abstract class PointGoodsBaseBinding2 extends ViewDataBinding {

    // views
    public final RelativeLayout container;
    public final ImageView image;
    public final ImageView integralVolumeImage;
    public final View leftShadow;
    public final View leftShadow6;
    public final RelativeLayout tagLayout;
    public final View rightShadow;
    public final View rightShadow6;
    public final TextView feeInfoText;
    public final TextView priceText;
    public final TextView titleText;
    /**
     * Written by the subclass's setGoods and read at the start of each binding pass; null until
     * setGoods is first called.
     */
    protected PointGoodsVO goods;

    /**
     * Each reference is stored once and never reassigned; the subclass decides which mapped slot
     * feeds which parameter.
     */
    protected PointGoodsBaseBinding2(Object Component, View root, int localFieldCount
            , RelativeLayout container
            , ImageView image
            , ImageView integralVolumeImage
            , View leftShadow
            , View leftShadow6
            , RelativeLayout tagLayout
            , View rightShadow
            , View rightShadow6
            , TextView feeInfoText
            , TextView priceText
            , TextView titleText
    ) {
        super(Component, root, localFieldCount);
        this.container = container;
        this.image = image;
        this.integralVolumeImage = integralVolumeImage;
        this.leftShadow = leftShadow;
        this.leftShadow6 = leftShadow6;
        this.tagLayout = tagLayout;
        this.rightShadow = rightShadow;
        this.rightShadow6 = rightShadow6;
        this.feeInfoText = feeInfoText;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    /**
     * In PointGoodsItemBinding2 this stores the value, marks it dirty and requests a rebind
     * instead of touching views directly.
     */
    public abstract void setGoods(PointGoodsVO Goods);

}
