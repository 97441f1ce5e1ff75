/*
 * Keeps final references to twelve views of a phone entry and package payment layout, plus four
 * string variables that only subclasses can set. The constructor passes the binding component,
 * root and local field count up to ViewDataBinding, then stores each view argument in the field of
 * the same name. The class is abstract, so a subclass decides which views arrive and how the four
 * setters turn the strings into view state. setDesc is the one concrete path, and it writes
 * straight into textView1 without going through the pending-bindings cycle.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.DrawableCenterRadioBtn;
import cn.telvobex.support.view.LoadingMaskView;

/**
 * Views and variables of the layout that PhoneContactBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class PhoneBaseBinding extends ViewDataBinding {
    public final RelativeLayout packageLayout;
    public final ImageView contactPicker;
    public final LoadingMaskView loadingView;
    public final TextView textView1;
    public final LinearLayout operatorLayout;
    public final RecyclerView packageRecyclerView;
    public final Button payButton;
    public final RadioGroup payTypeGroup;
    public final DrawableCenterRadioBtn phoneInfoLayout;
    public final DrawableCenterRadioBtn contactButton;
    public final EditText phoneEdit;
    public final LinearLayout linearLayout5;
    /**
     * Variable slots for subclasses. As plain fields they start as null, and nothing in this class
     * writes them.
     */
    protected String phoneNumber;
    protected String operatorName;
    protected String phoneHint;
    protected String subtitle;

    /**
     * Each view is stored as given without a check, so a view the layout lacks stays null. The
     * fields are final, so the set of views is fixed for the binding's lifetime.
     */
    protected PhoneBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout packageLayout, ImageView contactPicker, LoadingMaskView loadingView, TextView textView1, LinearLayout operatorLayout, RecyclerView packageRecyclerView, Button payButton, RadioGroup payTypeGroup, DrawableCenterRadioBtn phoneInfoLayout, DrawableCenterRadioBtn contactButton, EditText phoneEdit, LinearLayout linearLayout5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.packageLayout = packageLayout;
        this.contactPicker = contactPicker;
        this.loadingView = loadingView;
        this.textView1 = textView1;
        this.operatorLayout = operatorLayout;
        this.packageRecyclerView = packageRecyclerView;
        this.payButton = payButton;
        this.payTypeGroup = payTypeGroup;
        this.phoneInfoLayout = phoneInfoLayout;
        this.contactButton = contactButton;
        this.phoneEdit = phoneEdit;
        this.linearLayout5 = linearLayout5;
    }

    /**
     * A subclass must implement all four setters. This class gives no default, so a variable set
     * here reaches a view only through that implementation.
     */
    public abstract void setPhoneNumber(String phoneNumber);
    public abstract void setOperatorName(String operatorName);
    public abstract void setPhoneHint(String phoneHint);
    public abstract void setSubtitle(String subtitle);

    /** Shows the selected package's description in textView1. */
    public void setDesc(String desc) {
        // This touches the view directly, so callers must be on the UI thread. A null desc leaves
        // textView1 empty, because TextView.setText treats null as empty text.
        textView1.setText(desc);
    }
}
