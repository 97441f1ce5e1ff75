package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.LafVO;

/**
 * Holds the card's views and the LafVO that a subclass binds into them.
 */
abstract public class LafCardBinding extends ViewDataBinding {



    public final CardView cardView;

    public final LinearLayout contentLayout;

    public final ImageView iconImage;

    public final ImageView arrowImage;

    public final ImageView badgeImage;

    public final LinearLayout infoLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final ImageView markImage;

    /**
     * Views are stored in parameter order, so a subclass must pass them in this same order.
     */
    protected LafCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, LinearLayout contentLayout, ImageView iconImage, ImageView arrowImage, ImageView badgeImage, LinearLayout infoLayout, TextView titleText, TextView subtitleText, TextView priceText, ImageView markImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.markImage = markImage;
    }

    /**
     * This is null until setLaf is called, and setLaf is left abstract for the subclass.
     */
    protected LafVO laf;
    public abstract void setLaf(LafVO laf);

}
