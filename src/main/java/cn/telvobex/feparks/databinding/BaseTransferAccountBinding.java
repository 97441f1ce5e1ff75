package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.TransferAccountVO;
import cn.telvobex.support.component.BindingUtils;

/**
 * Views and variables of the layout that TransferAccountItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class BaseTransferAccountBinding extends ViewDataBinding {
    protected TransferAccountVO account;

    protected BaseTransferAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAccount(TransferAccountVO account);
}
