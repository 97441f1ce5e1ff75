package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.ParkPropagandaVO;

/**
 * Views and variables of the layout that ParkPropagandaItemBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ParkPropagandaItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final LinearLayout container;
    protected ParkPropagandaVO propaganda;

    protected ParkPropagandaItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.container = container;
    }

    public abstract void setPropaganda(ParkPropagandaVO propaganda);
}
