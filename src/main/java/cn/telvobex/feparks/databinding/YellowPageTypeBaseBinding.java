package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import cn.telvobex.feparks.model.vo.YellowPageTypeVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that YellowPageTypeBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class YellowPageTypeBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView icon;
    public final android.widget.TextView nameText;
    protected cn.telvobex.feparks.model.vo.YellowPageTypeVO yellowPageType;

    protected YellowPageTypeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
    }

    public abstract void setYellowPageType(cn.telvobex.feparks.model.vo.YellowPageTypeVO yellowPageType);
}
