package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import cn.telvobex.feparks.model.vo.ContractVO;

/**
 * Views and variables of the layout that ContractCardBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ContractCardBaseBinding extends ViewDataBinding {
    public final android.support.v7.widget.CardView cardLayout;
    public final android.widget.LinearLayout cardView;
    public final android.widget.Button detailButton;
    protected ContractVO contract;

    protected ContractCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.CardView cardLayout, android.widget.LinearLayout cardView, android.widget.Button detailButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.cardView = cardView;
        this.detailButton = detailButton;
    }

    public abstract void setContract(ContractVO Contract);
}
