/*
 * Maps the home header widget's nine id-bearing views into final fields during construction: a
 * blurred backdrop and its mask, a content row, a banner, one more row and four action texts.
 * There are no variables, observed fields or expressions, so the binding cycle does nothing.
 * executeBindings is empty, hasPendingBindings always returns false, and invalidateAll only asks
 * the library for a rebind.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of widget_homeheader_holder_layout (the home header widget (blurred backdrop, banner, pay row buttons)) (part floorviews).
 */
public class HomeHeaderBinding extends ViewDataBinding {

    /**
     * Id-to-slot table. Slot 0 is the root, so the nine ids fill slots 1 to 9 and mapBindings is
     * given 10 slots; for example, home_header_scan in slot 9 becomes scanBtn.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_header_blur, 1);
        sViewsWithIds.put(R.id.home_header_blur_mask, 2);
        sViewsWithIds.put(R.id.home_header_content, 3);
        sViewsWithIds.put(R.id.home_header_banner, 4);
        sViewsWithIds.put(R.id.home_header_yft, 5);
        sViewsWithIds.put(R.id.home_header_pay, 6);
        sViewsWithIds.put(R.id.home_header_recharge, 7);
        sViewsWithIds.put(R.id.home_header_transfer, 8);
        sViewsWithIds.put(R.id.home_header_scan, 9);
    }

    public final android.widget.ImageView ivBlur;
    public final android.widget.ImageView ivBlurMask;
    public final android.widget.LinearLayout content;
    public final cn.telvobex.support.view.banner.XBanner banner;
    public final android.widget.LinearLayout llYft;
    public final android.widget.TextView payBtn;
    public final android.widget.TextView rechargeBtn;
    public final android.widget.TextView transferBtn;
    public final android.widget.TextView scanBtn;

    public HomeHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private HomeHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.ivBlur = (android.widget.ImageView) bindings[1];
        this.ivBlurMask = (android.widget.ImageView) bindings[2];
        this.content = (android.widget.LinearLayout) bindings[3];
        this.banner = (cn.telvobex.support.view.banner.XBanner) bindings[4];
        this.llYft = (android.widget.LinearLayout) bindings[5];
        this.payBtn = (android.widget.TextView) bindings[6];
        this.rechargeBtn = (android.widget.TextView) bindings[7];
        this.transferBtn = (android.widget.TextView) bindings[8];
        this.scanBtn = (android.widget.TextView) bindings[9];
        // Stores this binding on the root so the library can get it back from the view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because this binding has no variables to set.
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
