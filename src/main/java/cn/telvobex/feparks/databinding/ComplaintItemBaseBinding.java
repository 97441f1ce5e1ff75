package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.ComplaintVO;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that ComplaintItemBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class ComplaintItemBaseBinding extends ViewDataBinding {
    public final CardView cardView;
    public final LinearLayout container;
    public final TextView delete;
    protected ComplaintVO complaint;

    protected ComplaintItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, LinearLayout container, TextView delete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.container = container;
        this.delete = delete;
    }

    public abstract void setComplaint(ComplaintVO complaint);
}
