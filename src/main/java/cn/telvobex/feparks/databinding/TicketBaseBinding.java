package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.bus.TicketVO;
import cn.telvobex.support.component.BindingUtils;

/**
 * Views and variables of the layout that TicketItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class TicketBaseBinding extends ViewDataBinding {
    public final CheckBox checkbox;
    public final RelativeLayout rootLayout;
    protected TicketVO ticket;

    protected TicketBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.rootLayout = rootLayout;
    }

    public abstract void setTicket(TicketVO ticket);
}
