package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.ReourcesAppealVO;

/**
 * Views and variables of the layout that AppealItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class AppealItemBaseBinding extends ViewDataBinding {
    public final CardView cardView;
    public final LinearLayout container;
    public final TextView timeText;
    public final TextView resTypeText;
    public final TextView textView3;
    protected ReourcesAppealVO appeal;

    protected AppealItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, LinearLayout container, TextView timeText, TextView resTypeText, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.container = container;
        this.timeText = timeText;
        this.resTypeText = resTypeText;
        this.textView3 = textView3;
    }

    public abstract void setAppeal(ReourcesAppealVO appeal);
}
