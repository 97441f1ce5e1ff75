/*
 * Exposes the views of the payment code layout as fields: a code container and label, a view
 * animator, two code views, the amount and recharge labels, and a loading mask. The views are
 * found once by id through the map below, and the private constructor casts each to its declared
 * type. Nothing is bound into them, so every binding hook is empty or returns false, and the
 * screen drives the views itself.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of pay_qr_code_layout (part features2): the views its screen reads.
 */
public class QrCodeLayoutBinding extends ViewDataBinding {

    /**
     * Maps eight view ids to slots 1 to 8 of the array mapBindings returns; each slot number must
     * equal the index the private constructor reads for that field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.code_layout, 1);
        sViewsWithIds.put(R.id.pay_code_tv, 2);
        sViewsWithIds.put(R.id.code_animator, 3);
        sViewsWithIds.put(R.id.first_code_view, 4);
        sViewsWithIds.put(R.id.second_code_view, 5);
        sViewsWithIds.put(R.id.amount_tv, 6);
        sViewsWithIds.put(R.id.recharge_tv, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
    }

    public final android.widget.LinearLayout codeLayout;
    public final android.widget.TextView payCodeTv;
    public final android.widget.ViewAnimator codeAnimator;
    public final cn.telvobex.support.view.ShowCodeView firstCodeView;
    public final cn.telvobex.support.view.ShowCodeView secondCodeView;
    public final android.widget.TextView amountTv;
    public final android.widget.TextView rechargeTv;
    public final cn.telvobex.support.view.LoadingMaskView loadingView;

    public QrCodeLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 9 holds slot 0 plus the eight mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private QrCodeLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.codeLayout = (android.widget.LinearLayout) bindings[1];
        this.payCodeTv = (android.widget.TextView) bindings[2];
        this.codeAnimator = (android.widget.ViewAnimator) bindings[3];
        this.firstCodeView = (cn.telvobex.support.view.ShowCodeView) bindings[4];
        this.secondCodeView = (cn.telvobex.support.view.ShowCodeView) bindings[5];
        this.amountTv = (android.widget.TextView) bindings[6];
        this.rechargeTv = (android.widget.TextView) bindings[7];
        this.loadingView = (cn.telvobex.support.view.LoadingMaskView) bindings[8];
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
        // Always false, because executeBindings applies nothing, so no pass is ever outstanding.
        return false;
    }
}
