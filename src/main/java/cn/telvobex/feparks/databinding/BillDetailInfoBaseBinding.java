/*
 * Declares the seven views and the bill detail info object that a concrete binding of the bill
 * detail info layout works with. The constructor only passes the root and field count up to
 * ViewDataBinding and keeps the view references it receives. Subclasses supply setBillDetailInfo
 * and can keep the value in the protected field.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;

/**
 * Views and variables of the layout that BillDetailInfoBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class BillDetailInfoBaseBinding extends ViewDataBinding {
    public final TextView roomNameText;
    public final LinearLayout itemLayout;
    public final TextView moneyText;
    public final TextView billTitleText;
    public final TextView znjText;
    public final TextView textView5;
    public final TextView textView6;
    /**
     * Stays null until a subclass assigns it.
     */
    protected BillDetailInfoVO billDetailInfo;

    protected BillDetailInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView roomNameText, LinearLayout itemLayout, TextView moneyText, TextView billTitleText, TextView znjText, TextView textView5, TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roomNameText = roomNameText;
        this.itemLayout = itemLayout;
        this.moneyText = moneyText;
        this.billTitleText = billTitleText;
        this.znjText = znjText;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    /**
     * This class fixes only the signature; each subclass decides how the value reaches the views.
     */
    public abstract void setBillDetailInfo(BillDetailInfoVO billDetailInfo);
}
