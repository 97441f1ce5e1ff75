package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views and variables of the layout that ServiceItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ServiceBindingBase extends ViewDataBinding {
    public final cn.telvobex.feparks.function.pointmall.view.CountLayout countLayout;
    public final android.widget.TextView quantityView;
    public final android.widget.TextView priceView;
    protected cn.telvobex.feparks.model.vo.resourcev5.ServiceVO mService;

    protected ServiceBindingBase(Object _bindingComponent, View _root, int _localFieldCount, cn.telvobex.feparks.function.pointmall.view.CountLayout countLayout, android.widget.TextView quantityView, android.widget.TextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countLayout = countLayout;
        this.quantityView = quantityView;
        this.priceView = priceView;
    }

    public abstract void setService(cn.telvobex.feparks.model.vo.resourcev5.ServiceVO Service);
}
