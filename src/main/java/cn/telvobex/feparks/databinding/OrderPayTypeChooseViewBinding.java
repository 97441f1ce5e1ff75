/*
 * Binds the pay-type chooser sheet. The constructor maps twenty views through mapBindings: a
 * shade, the panel, title and fee texts, four pay-type rows each with a CheckBox, two discount
 * labels, a badge and two buttons. The only bound value is the badge string. setBadge stores it,
 * raises the dirty flag and calls requestRebind; the library later runs executeBindings, which
 * writes the string into badgeText and clears the flag. Everything else, including which CheckBox
 * is checked and whether the fee or badge layouts show, is left to code that uses the public
 * fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of order_pay_type_choose_view (pay method sheet: shade, panel, four pay types, fee, badge, buttons) (part features1).
 */
public class OrderPayTypeChooseViewBinding extends ViewDataBinding {

    /**
     * View id to array slot. The constructor reads slots 1 to 20 in this order, and slot 0 is not
     * used.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true so the first pass runs executeBindings and applies the initial badge, null until
     * setBadge is called.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.pay_type_shadow, 1);
        sViewsWithIds.put(R.id.pay_type_panel, 2);
        sViewsWithIds.put(R.id.pay_type_title_text, 3);
        sViewsWithIds.put(R.id.pay_type_text, 4);
        sViewsWithIds.put(R.id.pay_type_fee_layout, 5);
        sViewsWithIds.put(R.id.pay_type_fee_text, 6);
        sViewsWithIds.put(R.id.wechat_pay_layout, 7);
        sViewsWithIds.put(R.id.wechat_pay_check, 8);
        sViewsWithIds.put(R.id.wechat_discount, 9);
        sViewsWithIds.put(R.id.ali_pay_layout, 10);
        sViewsWithIds.put(R.id.ali_pay_check, 11);
        sViewsWithIds.put(R.id.alipay_discount, 12);
        sViewsWithIds.put(R.id.yft_pay_layout, 13);
        sViewsWithIds.put(R.id.yft_pay_check, 14);
        sViewsWithIds.put(R.id.ywt_pay_layout, 15);
        sViewsWithIds.put(R.id.ywt_pay_check, 16);
        sViewsWithIds.put(R.id.pay_type_badge_layout, 17);
        sViewsWithIds.put(R.id.pay_type_badge_text, 18);
        sViewsWithIds.put(R.id.pay_type_cancel_btn, 19);
        sViewsWithIds.put(R.id.pay_type_confirm_btn, 20);
    }

    /**
     * Typed as a plain View, unlike the other nineteen fields.
     */
    public final android.view.View shadow;
    public final android.widget.LinearLayout panel;
    public final android.widget.TextView titleText;
    public final android.widget.TextView payTypeText;
    public final android.widget.LinearLayout feeLayout;
    public final android.widget.TextView feeText;
    public final android.widget.LinearLayout wechatPayLayout;
    /**
     * The four CheckBox fields are independent widgets; this binding keeps no selection state
     * tying them together.
     */
    public final android.widget.CheckBox wechatPayCheck;
    public final android.widget.TextView wechatDiscount;
    public final android.widget.LinearLayout aliPayLayout;
    public final android.widget.CheckBox aliPayCheck;
    public final android.widget.TextView alipayDiscount;
    public final android.widget.LinearLayout yftPayLayout;
    public final android.widget.CheckBox yftPayCheck;
    public final android.widget.LinearLayout ywtPayLayout;
    public final android.widget.CheckBox ywtPayCheck;
    public final android.widget.LinearLayout badgeLayout;
    public final android.widget.TextView badgeText;
    public final android.widget.Button cancelBtn;
    public final android.widget.Button confirmBtn;
    /**
     * Only value this binding pushes into a view; it stays null until setBadge runs.
     */
    protected String mBadge;

    public OrderPayTypeChooseViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 21 is the array length and must exceed the largest slot, 20; adding a view means a
        // new map entry, a higher slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private OrderPayTypeChooseViewBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.shadow = (android.view.View) bindings[1];
        this.panel = (android.widget.LinearLayout) bindings[2];
        this.titleText = (android.widget.TextView) bindings[3];
        this.payTypeText = (android.widget.TextView) bindings[4];
        this.feeLayout = (android.widget.LinearLayout) bindings[5];
        this.feeText = (android.widget.TextView) bindings[6];
        this.wechatPayLayout = (android.widget.LinearLayout) bindings[7];
        this.wechatPayCheck = (android.widget.CheckBox) bindings[8];
        this.wechatDiscount = (android.widget.TextView) bindings[9];
        this.aliPayLayout = (android.widget.LinearLayout) bindings[10];
        this.aliPayCheck = (android.widget.CheckBox) bindings[11];
        this.alipayDiscount = (android.widget.TextView) bindings[12];
        this.yftPayLayout = (android.widget.LinearLayout) bindings[13];
        this.yftPayCheck = (android.widget.CheckBox) bindings[14];
        this.ywtPayLayout = (android.widget.LinearLayout) bindings[15];
        this.ywtPayCheck = (android.widget.CheckBox) bindings[16];
        this.badgeLayout = (android.widget.LinearLayout) bindings[17];
        this.badgeText = (android.widget.TextView) bindings[18];
        this.cancelBtn = (android.widget.Button) bindings[19];
        this.confirmBtn = (android.widget.Button) bindings[20];
        setRootTag(root);
    }

    /**
     * For example, setBadge("x") marks the binding dirty, and on the next pass executeBindings
     * shows "x" in badgeText and resets dirty to false.
     */
    public void setBadge(String badge) {
        this.mBadge = badge;
        dirty = true;
        requestRebind();
    }

    public String getBadge() {
        return mBadge;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the badge can only be set through setBadge and not by
        // variable id.
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null badge clears the text, because TextView treats null as empty. The visibility of
        // badgeLayout is not changed here.
        badgeText.setText(mBadge);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
