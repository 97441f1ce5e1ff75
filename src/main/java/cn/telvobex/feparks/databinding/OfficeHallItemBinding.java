package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.OfficeHallServiceItemsVO;

/**
 * Views and variables of the layout that OfficeHallServiceItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class OfficeHallItemBinding extends ViewDataBinding {
    public final CardView itemLayout;
    public final RelativeLayout cardView;
    public final TextView titleText;
    public final LinearLayout statusTime;
    protected OfficeHallServiceItemsVO officeHallServiceItem;

    protected OfficeHallItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView itemLayout, RelativeLayout cardView, TextView titleText, LinearLayout statusTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.cardView = cardView;
        this.titleText = titleText;
        this.statusTime = statusTime;
    }

    public abstract void setOfficeHallServiceItem(OfficeHallServiceItemsVO officeHallServiceItem);
}
