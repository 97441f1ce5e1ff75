package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.FlowRechargeVO;

/**
 * Views and variables of the layout that FlowRechargeItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class FlowRechargeBinding extends ViewDataBinding {
    public final TextView dayText;
    public final TextView descText;
    public final TextView typeText;
    public final ImageView typeIcon;
    public final TextView typeText2;
    protected FlowRechargeVO mFlowRecharge;

    protected FlowRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dayText, TextView descText, TextView typeText, ImageView typeIcon, TextView typeText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayText = dayText;
        this.descText = descText;
        this.typeText = typeText;
        this.typeIcon = typeIcon;
        this.typeText2 = typeText2;
    }

    public abstract void setFlowRecharge(FlowRechargeVO FlowRecharge);
}
