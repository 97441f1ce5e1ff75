package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views and variables of the layout that KeyValueItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class KeyValueBindingBase extends ViewDataBinding {
    protected cn.telvobex.feparks.model.vo.resourcev5.KeyValueVO mKeyValue;

    protected KeyValueBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setKeyValue(cn.telvobex.feparks.model.vo.resourcev5.KeyValueVO KeyValue);
}
