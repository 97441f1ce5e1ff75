/*
 * Abstract base for an activity list item binding. It holds final references to the item's text
 * and image views, which a subclass constructor passes in, plus a protected slot for the bound
 * ActivityVO.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.function.find.base.ActivityVO;

public abstract class ActivityItemBinding extends ViewDataBinding {
    public final TextView addressText;
    public final ImageView badgeImage;
    public final TextView countText;
    public final ImageView coverImage;
    public final TextView priceText;
    public final TextView summaryText;
    public final TextView timeText;
    public final TextView titleText;

        protected ActivityVO mActivity;

        /**
         * Subclasses pass the views in this order: cover, title, address, time, price, summary,
         * badge, count. That differs from the field order, and several views share a type, so a
         * swapped pair still compiles.
         */
        protected ActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverImage, TextView titleText, TextView addressText, TextView timeText, TextView priceText, TextView summaryText, ImageView badgeImage, TextView countText
        ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.addressText = addressText; 
                    this.badgeImage = badgeImage; 
                    this.countText = countText; 
                    this.coverImage = coverImage; 
                    this.priceText = priceText; 
                    this.summaryText = summaryText; 
                    this.timeText = timeText; 
                    this.titleText = titleText; 
                    }
    }
