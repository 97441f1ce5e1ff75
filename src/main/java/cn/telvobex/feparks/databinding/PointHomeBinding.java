/*
 * Shows two values of a HomePageBean in three text views: the integral value in both point tips
 * and the sign description in its own text. setItem stores the bean, sets bit 0x1 and requests a
 * rebind; executeBindings snapshots the flags, reads the two getters once and writes the three
 * views. The remaining views, including the radio group and the view animator, are only located
 * and passed to PointHomeBaseBinding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;

public class PointHomeBinding extends PointHomeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 4 to 13; slots 1 to 3 are the bound text views found by layout tags and slot
     * 0 is the root, 14 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.integral_rule, 4);
        sViewsWithIds.put(R.id.point_tv_flipper, 5);
        sViewsWithIds.put(R.id.point_tip, 6);
        sViewsWithIds.put(R.id.header_layout, 7);
        sViewsWithIds.put(R.id.point_layout, 8);
        sViewsWithIds.put(R.id.point_tip_2, 9);
        sViewsWithIds.put(R.id.coin_radio_group, 10);
        sViewsWithIds.put(R.id.check_in_tv, 11);
        sViewsWithIds.put(R.id.point_list_btn, 12);
        sViewsWithIds.put(R.id.empty_tip, 13);
    }

    /**
     * 0x1 marks an item change and 0x2 a full invalidate, so the pass tests 0x3.
     */
    private long dirtyFlags = -1L;

    // views
    private final LinearLayout root;

    public PointHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PointHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[11]
                , (cn.telvobex.feparks.function.pointmall.view.IntegralCoinRadioGroup) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ViewAnimator) bindings[5]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Clears the layout tags on the three bound text views; setRootTag follows so the binding
        // is reachable from its root.
        this.signDescText.setTag(null);
        this.pointTip.setTag(null);
        this.pointTip2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(HomePageBean Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR so a pending full invalidate (0x2) is not dropped; 0x1 | 0x2 = 0x3 is exactly the
            // mask executeBindings tests.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemSignDesc = null;
        java.lang.String itemInteger = null;
        // Read once after the snapshot so one bean feeds the whole pass.
        cn.telvobex.feparks.model.vo.pointmall.HomePageBean item = mItem;


        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item both strings stay null and the three views are given null text,
            // which TextView shows as empty.
            if (item != null) {
                // read item.integral
                itemInteger = item.getIntegral();
                // read item.sign_desc
                itemSignDesc = item.getSign_desc();
            }


        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // pointTip and pointTip2 show the same integral string, so both always change
            // together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pointTip, itemInteger);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pointTip2, itemInteger);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signDescText, itemSignDesc);
        }
    }

    /**
     * Returns false for all ids; the bean is set only through setItem.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
