package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that TypeItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class TypeBaseBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView nameText;
    protected TypeVO type;

    protected TypeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
    }
}
