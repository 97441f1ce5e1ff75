package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Views and variables of the layout that ReceiptDetailItemBinding2 binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ReceiptDetailItemBindingBase extends ViewDataBinding {
    protected cn.telvobex.feparks.function.pay.bean.GetHistoryReceiptsDetailDataVo receipt;

    protected ReceiptDetailItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setReceipt(cn.telvobex.feparks.function.pay.bean.GetHistoryReceiptsDetailDataVo receipt);
}
