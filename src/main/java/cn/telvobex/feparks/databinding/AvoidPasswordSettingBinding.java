package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.support.view.UISwitchButton;

/**
 * Views and variables of the layout that PaySettingBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class AvoidPasswordSettingBinding extends ViewDataBinding {
    public final TextView tipText;
    public final LinearLayout maxPayLayout;
    public final UISwitchButton amountText;
    public final View switchView;
    public final TextView maxPayText;
    protected String payLimit;

    protected AvoidPasswordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tipText, LinearLayout maxPayLayout, UISwitchButton amountText, View switchView, TextView maxPayText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipText = tipText;
        this.maxPayLayout = maxPayLayout;
        this.amountText = amountText;
        this.switchView = switchView;
        this.maxPayText = maxPayText;
    }

    public abstract void setPayLimit(String payLimit);
}
