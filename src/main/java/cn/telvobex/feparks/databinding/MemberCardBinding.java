/*
 * Abstract holder used by the two member-card layout bindings. It keeps final references to twenty
 * views (divider lines, balance and card labels, action buttons and their layouts, loading mask,
 * toolbar) plus the MemberCardInfoResponse being shown. Each subclass looks the views up once,
 * passes them to this constructor and implements setMemberCard to store the response and refresh
 * the labels.
 */
package cn.telvobex.feparks.databinding;

import android.view.View;

public abstract class MemberCardBinding extends android.databinding.ViewDataBinding {

    public final android.view.View actionLine1;
    public final android.view.View actionLine2;
    public final android.view.View actionLine3;
    public final android.view.View actionLine4;
    public final android.view.View actionLine5;
    /**
     * balanceLabel and cardNoText are the only views the subclasses rewrite from mMemberCard; the
     * other fields stay fixed references.
     */
    public final android.widget.TextView balanceLabel;
    public final android.widget.RelativeLayout balanceLayout;
    public final android.widget.TextView balanceText;
    public final android.widget.TextView cardNoText;
    public final android.widget.TextView consumeListText;
    public final cn.telvobex.support.view.LoadingMaskView loadingMaskView;
    public final android.widget.TextView parkNameText;
    public final cn.telvobex.support.view.DrawableCenterTextView payButton;
    public final android.widget.LinearLayout payHandle2Layout;
    public final android.widget.LinearLayout payHandleLayout;
    public final cn.telvobex.support.view.DrawableCenterTextView rechargeButton;
    public final cn.telvobex.support.view.DrawableCenterTextView scanButton;
    /**
     * Null when the simple layout is bound, because MemberCardSimpleBindingImpl passes null here,
     * so any code using this field must check for null first.
     */
    public final cn.telvobex.support.view.ServiceAgreementView serviceAgreementView;
    public final android.view.View toolbarLayout;
    public final cn.telvobex.support.view.DrawableCenterTextView transferButton;
    /**
     * Written by the subclasses' setMemberCard and read during their rebinding passes.
     */
    protected cn.telvobex.feparks.model.protocol.MemberCardInfoResponse mMemberCard;

    /**
     * Parameters are not in field order (for example, payHandleLayout comes before
     * payHandle2Layout), so subclasses must pass views in exactly this sequence; a swap between
     * two views of the same type compiles and binds the wrong view.
     */
    protected MemberCardBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View actionLine1
        , android.view.View actionLine2
        , android.view.View actionLine3
        , android.view.View actionLine4
        , android.view.View actionLine5
        , android.widget.TextView balanceLabel
        , android.widget.RelativeLayout balanceLayout
        , android.widget.TextView balanceText
        , android.widget.TextView cardNoText
        , android.widget.TextView consumeListText
        , cn.telvobex.support.view.LoadingMaskView loadingMaskView
        , android.widget.TextView parkNameText
        , cn.telvobex.support.view.DrawableCenterTextView payButton
        , android.widget.LinearLayout payHandleLayout
        , android.widget.LinearLayout payHandle2Layout
        , cn.telvobex.support.view.DrawableCenterTextView rechargeButton
        , cn.telvobex.support.view.DrawableCenterTextView scanButton
        , cn.telvobex.support.view.ServiceAgreementView serviceAgreementView
        , android.view.View toolbarLayout
        , cn.telvobex.support.view.DrawableCenterTextView transferButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actionLine1 = actionLine1;
        this.actionLine2 = actionLine2;
        this.actionLine3 = actionLine3;
        this.actionLine4 = actionLine4;
        this.actionLine5 = actionLine5;
        this.balanceLabel = balanceLabel;
        this.balanceLayout = balanceLayout;
        this.balanceText = balanceText;
        this.cardNoText = cardNoText;
        this.consumeListText = consumeListText;
        this.loadingMaskView = loadingMaskView;
        this.parkNameText = parkNameText;
        this.payButton = payButton;
        this.payHandleLayout = payHandleLayout;
        this.payHandle2Layout = payHandle2Layout;
        this.rechargeButton = rechargeButton;
        this.scanButton = scanButton;
        this.serviceAgreementView = serviceAgreementView;
        this.toolbarLayout = toolbarLayout;
        this.transferButton = transferButton;
    }
    /**
     * MemberCardAgreementBindingImpl and MemberCardSimpleBindingImpl both implement this by
     * storing the response, setting dirty bit 0x1 and requesting a rebind.
     */
    public abstract void setMemberCard(cn.telvobex.feparks.model.protocol.MemberCardInfoResponse MemberCard);
}
