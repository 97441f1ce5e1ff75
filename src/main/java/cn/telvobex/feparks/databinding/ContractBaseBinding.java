package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import cn.telvobex.feparks.model.vo.ContractItemVO;

/**
 * Views and variables of the layout that ContractItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ContractBaseBinding extends ViewDataBinding {
    public final android.widget.TextView valueText;
    protected ContractItemVO item;

    protected ContractBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
    }

    public abstract void setItem(ContractItemVO Item);
}
