package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Views and variables of the layout that VenuesItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class VenuesItemBindingBase extends ViewDataBinding {
    public final android.widget.FrameLayout itemLayout;
    protected cn.telvobex.feparks.model.vo.resourcev5.VenuesVO venue;

    protected VenuesItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
    }
}
