package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.AskVO;

/**
 * Views and variables of the layout that AskItemBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class AskItemBinding extends ViewDataBinding {
    public final CardView itemLayout;
    public final LinearLayout cardView;
    public final TextView contentText;
    public final TextView titleText;
    public final LinearLayout titleLayout;
    protected AskVO mAsk;

    protected AskItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView itemLayout, LinearLayout cardView, TextView contentText, TextView titleText, LinearLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.cardView = cardView;
        this.contentText = contentText;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }

    public abstract void setAsk(AskVO Ask);
}
