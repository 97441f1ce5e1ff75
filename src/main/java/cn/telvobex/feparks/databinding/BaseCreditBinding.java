/*
 * Holds the views of a widget layout as public final fields: three LinearLayout rows, two
 * TextViews for their values, a details TextView, a divider View, an ImageView and the
 * RelativeLayout root. A subclass fills these fields through the protected constructor.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views and variables of the layout that CreditBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class BaseCreditBinding extends ViewDataBinding {
    public final TextView creditdetails;
    public final View line;
    public final LinearLayout llConsume;
    public final LinearLayout llIntegral;
    public final LinearLayout llOrder;
    public final ImageView moreIcon;
    public final TextView tvConsume;
    public final TextView tvIntegral;
    public final RelativeLayout widget;

    /**
     * Passes _localFieldCount straight to ViewDataBinding, which uses it to size its tracking of
     * observable fields. The nine views are stored by position, so callers must pass them in this
     * parameter order.
     */
    protected BaseCreditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView creditdetails, View line, LinearLayout llConsume, LinearLayout llIntegral, LinearLayout llOrder, ImageView moreIcon, TextView tvConsume, TextView tvIntegral, RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creditdetails = creditdetails;
        this.line = line;
        this.llConsume = llConsume;
        this.llIntegral = llIntegral;
        this.llOrder = llOrder;
        this.moreIcon = moreIcon;
        this.tvConsume = tvConsume;
        this.tvIntegral = tvIntegral;
        this.widget = widget;
    }
}
