/*
 * Exposes the fourteen views of the wallet widget as public fields, so the holder fills the on-
 * and off- groups of views directly. The constructor maps the inflated tree once. After that the
 * binding does no work of its own, because it declares no variables and no bound expressions.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of widget_yqpay_holder_layout (the park-pay wallet widget (opened card with balance and actions, or the opening offer)) (part floorviews).
 */
public class WalletBaseBinding extends ViewDataBinding {

    /**
     * Slots 1 to 14 follow the order of the fields below. A slot number changed here must change
     * in the constructor's casts too, or a view lands in the wrong field or the cast throws.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wallet_on_opening, 1);
        sViewsWithIds.put(R.id.wallet_on_title, 2);
        sViewsWithIds.put(R.id.wallet_on_sub_title, 3);
        sViewsWithIds.put(R.id.wallet_on_money, 4);
        sViewsWithIds.put(R.id.wallet_on_money_unit, 5);
        sViewsWithIds.put(R.id.wallet_on_pay, 6);
        sViewsWithIds.put(R.id.wallet_on_card, 7);
        sViewsWithIds.put(R.id.wallet_on_detail, 8);
        sViewsWithIds.put(R.id.wallet_on_recharge, 9);
        sViewsWithIds.put(R.id.wallet_on_record, 10);
        sViewsWithIds.put(R.id.wallet_off_opening, 11);
        sViewsWithIds.put(R.id.wallet_off_title, 12);
        sViewsWithIds.put(R.id.wallet_off_sub_title, 13);
        sViewsWithIds.put(R.id.wallet_opening_button, 14);
    }

    public final android.widget.LinearLayout onOpening;
    public final android.widget.TextView onTitle;
    public final android.widget.TextView onSubTitle;
    public final android.widget.TextView onMoney;
    public final android.widget.TextView onMoneyUnit;
    public final android.widget.TextView onPayView;
    public final android.widget.TextView onCardView;
    public final android.widget.TextView onDetailView;
    public final android.widget.TextView onRechargeView;
    public final android.widget.TextView onRecordView;
    public final android.widget.LinearLayout offOpening;
    public final android.widget.TextView offTitle;
    public final android.widget.TextView offSubTitle;
    public final android.widget.TextView openingButton;

    public WalletBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 15 slots: the root at 0 plus the fourteen mapped ids. A smaller size would leave no
        // room in the array for the higher slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private WalletBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout, or a ClassCastException is thrown when
        // the binding is built.
        this.onOpening = (android.widget.LinearLayout) bindings[1];
        this.onTitle = (android.widget.TextView) bindings[2];
        this.onSubTitle = (android.widget.TextView) bindings[3];
        this.onMoney = (android.widget.TextView) bindings[4];
        this.onMoneyUnit = (android.widget.TextView) bindings[5];
        this.onPayView = (android.widget.TextView) bindings[6];
        this.onCardView = (android.widget.TextView) bindings[7];
        this.onDetailView = (android.widget.TextView) bindings[8];
        this.onRechargeView = (android.widget.TextView) bindings[9];
        this.onRecordView = (android.widget.TextView) bindings[10];
        this.offOpening = (android.widget.LinearLayout) bindings[11];
        this.offTitle = (android.widget.TextView) bindings[12];
        this.offSubTitle = (android.widget.TextView) bindings[13];
        this.openingButton = (android.widget.TextView) bindings[14];
        // Registers this binding on the root view so it can be fetched from the view later. Slot 0
        // itself is not read here.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts no variable: every id returns false, so a caller cannot feed data through the
     * generic setter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Asks the library to schedule a binding pass. With executeBindings empty, that pass
        // changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports no pending work, since no field or variable can go stale.
        return false;
    }
}
