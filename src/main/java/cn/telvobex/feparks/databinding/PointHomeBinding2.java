/*
 * Binds a home-page bean's integral value and two description strings onto three text views of an
 * inflated layout. The constructor maps the layout's views into an array, keeps the bound ones and
 * calls invalidateAll. setHomePage and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits under the object's lock and pushes the bean's
 * values into the views. The bean is not registered for change observation, so edits inside a bean
 * that is already set appear only after another setHomePage or invalidateAll call.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.pointmall.view.IntegralCoinRadioGroup;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;

public class PointHomeBinding2 extends PointHomeBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout view ids to their slots in the bindings array; slots 4 to 11 hold views that
     * have ids but no bound expressions, while slots 0 to 3 hold the root and the three bound text
     * views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_layout, 4);
        sViewsWithIds.put(R.id.point_layout, 5);
        sViewsWithIds.put(R.id.point_list_btn, 6);
        sViewsWithIds.put(R.id.more_icon, 7);
        sViewsWithIds.put(R.id.coin_radio_group, 8);
        sViewsWithIds.put(R.id.check_in_tv, 9);
        sViewsWithIds.put(R.id.record, 10);
        sViewsWithIds.put(R.id.empty_tip, 11);
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView integralText;

    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public PointHomeBinding2(DataBindingComponent bindingComponent, View root) {
        // The layout must yield 12 slots, indices 0 to 11, which covers both the bound views and
        // the id-only views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PointHomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (IntegralCoinRadioGroup) bindings[8]
                , (TextView) bindings[11]
                , (RelativeLayout) bindings[4]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the generated layout used to locate this view.
        this.rootLayout.setTag(null);
        this.integralText = (TextView) bindings[3];
        this.integralText.setTag(null);
        this.descOneText.setTag(null);
        this.descTwoText.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to fill every bound view, even before setHomePage
        // is called.
        invalidateAll();
    }

    @Override
    public void setHomePage(HomePageBean bean) {
        this.homePage = bean;
        synchronized (this) {
            // Bit 0x1 lies inside the 0x3 mask that executeBindings checks, so the next pass
            // re-reads all three values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setHomePage call that arrives
        // during the pass marks the binding again for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePageBean homePageBinding = this.homePage;
        String desc1 = null;
        String desc2 = null;
        String homePageIntegral = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the three strings stay null and the text views are set to null, as
            // on the first pass before any bean is set.
            if (homePageBinding != null) {
                // read homePage.integral
                homePageIntegral = homePageBinding.getIntegral();
                // read homePage.desc2
                desc2 = homePageBinding.getDesc2();
                // read homePage.desc1
                desc1 = homePageBinding.getDesc1();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.integralText, homePageIntegral);
            TextViewBindingAdapter.setText(this.descOneText, desc1);
            TextViewBindingAdapter.setText(this.descTwoText, desc2);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing; this is enough because 0x2 alone triggers every binding
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id; the home-page variable is set through setHomePage instead.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
