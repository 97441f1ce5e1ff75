package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Views and variables of the layout that PropertyRepairItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class PropertyRepairItemBindingBase extends ViewDataBinding {
    public final android.widget.TextView addressText;
    public final android.support.v7.widget.CardView itemLayout;
    public final android.widget.TextView contentText;
    public final android.widget.LinearLayout cardView;
    protected cn.telvobex.feparks.model.vo.PropertyRepairVO propertyRepair;

    protected PropertyRepairItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView addressText, android.support.v7.widget.CardView itemLayout, android.widget.TextView contentText, android.widget.LinearLayout cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.itemLayout = itemLayout;
        this.contentText = contentText;
        this.cardView = cardView;
    }

    public abstract void setPropertyRepair(cn.telvobex.feparks.model.vo.PropertyRepairVO propertyRepair);
}
