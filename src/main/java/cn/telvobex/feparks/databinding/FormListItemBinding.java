package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.FormListItemVO;

/**
 * Views and variables of the layout that FormListItemBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class FormListItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView timeText;
    public final TextView statusText;
    public final TextView titleText;
    public final ImageView iconImage;
    protected FormListItemVO mItem;

    protected FormListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView timeText, TextView statusText, TextView titleText, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.timeText = timeText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    public abstract void setItem(FormListItemVO Item);
}
