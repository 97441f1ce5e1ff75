/*
 * Declares the wallet card's views as final fields that a concrete binding fills once through this
 * constructor, after mapping its inflated layout. Because it holds only fields, it gives callers
 * one typed handle to every view, while the subclass decides how the views are found and bound.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views and variables of the layout that WalletCardBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class WalletCardBaseBinding extends ViewDataBinding {
    public final FrameLayout card;
    public final RelativeLayout offOpening;
    public final TextView offSubTitle;
    public final TextView offTitle;
    public final TextView onCompany;
    public final ImageView onIcon;
    public final TextView onMoney;
    public final LinearLayout onOpening;
    public final TextView onSubTitle;
    public final TextView onTitle;
    public final TextView openBtn;
    public final LinearLayout qrCodeLayout;
    public final LinearLayout rechargeLayout;
    public final LinearLayout scanLayout;
    public final LinearLayout titleLayout;
    public final LinearLayout transferLayout;
    public final RelativeLayout widget;

    /**
     * All views arrive already found, and each is stored into its final field. The fields are
     * therefore set only here, and a subclass must pass every view in this parameter order.
     * _localFieldCount tells the base class how many observable fields the subclass will track.
     */
    protected WalletCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout card, RelativeLayout offOpening, TextView offSubTitle, TextView offTitle, TextView onCompany, ImageView onIcon, TextView onMoney, LinearLayout onOpening, TextView onSubTitle, TextView onTitle, TextView openBtn, LinearLayout qrCodeLayout, LinearLayout rechargeLayout, LinearLayout scanLayout, LinearLayout titleLayout, LinearLayout transferLayout, RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.offOpening = offOpening;
        this.offSubTitle = offSubTitle;
        this.offTitle = offTitle;
        this.onCompany = onCompany;
        this.onIcon = onIcon;
        this.onMoney = onMoney;
        this.onOpening = onOpening;
        this.onSubTitle = onSubTitle;
        this.onTitle = onTitle;
        this.openBtn = openBtn;
        this.qrCodeLayout = qrCodeLayout;
        this.rechargeLayout = rechargeLayout;
        this.scanLayout = scanLayout;
        this.titleLayout = titleLayout;
        this.transferLayout = transferLayout;
        this.widget = widget;
    }
}
