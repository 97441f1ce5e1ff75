package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.function.pay.bean.GetHistoryReceiptsDetailDataVo;
import cn.telvobex.support.component.BindingUtils;

/**
 * Views and variables of the layout that ReceiptDetailItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ReceiptDetailBaseBinding extends ViewDataBinding {
    protected GetHistoryReceiptsDetailDataVo receipt;

    protected ReceiptDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setReceipt(GetHistoryReceiptsDetailDataVo receipt);
}
