/*
 * Base class holding the pay form's views and its title; a subclass supplies setTitle and works on
 * the fields the constructor stores.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.support.utils.StringUtils;

/**
 * Views and variables of the layout that PayFormBindingImpl binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class PayFormBindingBase extends ViewDataBinding {
    public final RelativeLayout linkLayout;
    public final EditText trueNameEt;
    public final EditText accessCodeEt;
    public final Button payBtn;
    public final LinearLayout barLayout;
    public final LinearLayout linearLayout2;
    public final View toobarLyt;
    /**
     * Holds the title for the subclass's setTitle; nothing in this class writes it.
     */
    protected String mTitle;

    /**
     * Parameter order differs from field order: accessCodeEt comes before trueNameEt, so swapping
     * the fifth and sixth arguments would swap the two EditText fields without any compile error.
     */
    protected PayFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout linkLayout, EditText accessCodeEt, EditText trueNameEt, Button payBtn, LinearLayout barLayout, LinearLayout linearLayout2, View toobarLyt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linkLayout = linkLayout;
        this.trueNameEt = trueNameEt;
        this.accessCodeEt = accessCodeEt;
        this.payBtn = payBtn;
        this.barLayout = barLayout;
        this.linearLayout2 = linearLayout2;
        this.toobarLyt = toobarLyt;
    }

    public abstract void setTitle(String title);
}
