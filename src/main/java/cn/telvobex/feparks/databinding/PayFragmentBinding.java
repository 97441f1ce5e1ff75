/*
 * Ties the pay-card page to its parts: a plain content LinearLayout plus seven child views that
 * each carry their own binding. The constructor maps the nine slots once, binds every child view
 * through DataBindingUtil.bind and stores the resulting binding in a typed field, so screen code
 * reaches nested views through, for example, menuPay and that binding's own fields. There are no
 * variables; invalidateAll schedules a rebind whose executeBindings is empty.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of pay_new_show_qr_card (part features2): the views its screen reads.
 */
public class PayFragmentBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.yft_toolbar, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.qr_code_layout, 3);
        sViewsWithIds.put(R.id.not_open_layout, 4);
        sViewsWithIds.put(R.id.not_password_layout, 5);
        sViewsWithIds.put(R.id.menu_pay, 6);
        sViewsWithIds.put(R.id.menu_scan, 7);
        sViewsWithIds.put(R.id.menu_collection, 8);
    }

    public final RechargeViewModel toolbar;
    public final android.widget.LinearLayout contentLayout;
    public final QrCodeLayoutBinding qrCodeLayout;
    public final PayStateBinding notOpenLayout;
    public final PayStateBinding notPasswordLayout;
    public final MenuItemBinding menuPay;
    public final MenuItemBinding menuScan;
    public final MenuItemBinding menuCollection;

    public PayFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 9 covers slot 0 and the mapped slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PayFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // DataBindingUtil.bind takes its result type from the field it is assigned to, so the
        // layout behind each slot must produce a binding of that field's class or construction
        // fails with a ClassCastException.
        this.toolbar = android.databinding.DataBindingUtil.bind((View) bindings[1]);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.qrCodeLayout = android.databinding.DataBindingUtil.bind((View) bindings[3]);
        // notOpenLayout and notPasswordLayout are two separate PayStateBinding instances, one per
        // view, so changing one leaves the other as it was.
        this.notOpenLayout = android.databinding.DataBindingUtil.bind((View) bindings[4]);
        this.notPasswordLayout = android.databinding.DataBindingUtil.bind((View) bindings[5]);
        this.menuPay = android.databinding.DataBindingUtil.bind((View) bindings[6]);
        this.menuScan = android.databinding.DataBindingUtil.bind((View) bindings[7]);
        this.menuCollection = android.databinding.DataBindingUtil.bind((View) bindings[8]);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
