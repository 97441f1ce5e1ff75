/*
 * Resolves fifteen views of the pay sheet in one mapBindings walk and gives them to the screen as
 * final fields with single-letter names. sViewsWithIds fixes which id lands in which slot, and the
 * private constructor copies slot n into its field. It then clears slot 0's tag and stores the
 * binding as the root tag. The only state is a dirty long guarded by this: invalidateAll sets it
 * to 0x1 and executeBindings clears it. No variables or observable fields are bound.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import cn.telvobex.feparks.R;
import cn.telvobex.support.view.LoadingMaskView;

/**
 * Binds pay_common_fragment, the pay-type sheet over a page: mask (j), sheet (p) with close (d), amount (v) and body (w), the WeChat (x, g), Alipay (c, f), pay card (y, h) and ywt (z, i) rows with their checks, submit (e) and the loading mask (o); the fields keep the names the screen reads. No variables.
 */
public class CommonPayBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings there are no included layouts to map in this tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The constructor reads these slot numbers back: mask_view at 1 ends in j, submit_button
        // at 14 in e and loading_mask_view at 15 in o. Renumbering an id here needs the same
        // change in the constructor.
        sViewsWithIds.put(R.id.mask_view, 1);
        sViewsWithIds.put(R.id.pay_panel, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.amount_text, 4);
        sViewsWithIds.put(R.id.body_text, 5);
        sViewsWithIds.put(R.id.wechat_pay_layout, 6);
        sViewsWithIds.put(R.id.wechat_pay_check, 7);
        sViewsWithIds.put(R.id.ali_pay_layout, 8);
        sViewsWithIds.put(R.id.ali_pay_check, 9);
        sViewsWithIds.put(R.id.yft_pay_layout, 10);
        sViewsWithIds.put(R.id.yft_pay_check, 11);
        sViewsWithIds.put(R.id.ywt_pay_layout, 12);
        sViewsWithIds.put(R.id.ywt_pay_check, 13);
        sViewsWithIds.put(R.id.submit_button, 14);
        sViewsWithIds.put(R.id.loading_mask_view, 15);
    }

    public final View j;
    public final LinearLayout p;
    public final ImageView d;
    public final TextView v;
    public final TextView w;
    public final LinearLayout x;
    public final RadioButton g;
    public final LinearLayout c;
    public final RadioButton f;
    public final LinearLayout y;
    public final RadioButton h;
    public final LinearLayout z;
    public final RadioButton i;
    public final TextView e;
    public final LoadingMaskView o;
    private long dirtyFlags = -1L;

    public CommonPayBinding(DataBindingComponent bindingComponent, View root) {
        // Size 16 covers slot 0 plus the fifteen id slots, 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CommonPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.j = (View) bindings[1];
        this.p = (LinearLayout) bindings[2];
        this.d = (ImageView) bindings[3];
        this.v = (TextView) bindings[4];
        this.w = (TextView) bindings[5];
        this.x = (LinearLayout) bindings[6];
        this.g = (RadioButton) bindings[7];
        this.c = (LinearLayout) bindings[8];
        this.f = (RadioButton) bindings[9];
        this.y = (LinearLayout) bindings[10];
        this.h = (RadioButton) bindings[11];
        this.z = (LinearLayout) bindings[12];
        this.i = (RadioButton) bindings[13];
        this.e = (TextView) bindings[14];
        this.o = (LoadingMaskView) bindings[15];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag and leaves dirtyFlags at 0x1, so a new binding reports pending
        // bindings until executeBindings clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit: after invalidateAll the value is 0x1, and after
            // executeBindings it is 0.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
