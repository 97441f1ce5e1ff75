/*
 * Binds the variant of the main tab bar layout that also holds a loading mask view to
 * TabBarLoadingBinding's view fields, with no binding variables. mapBindings fills 15 slots from
 * the root and the id map, the private constructor hands them to the base class in its parameter
 * order, and one binding pass is queued. Each pass only snapshots and clears the dirty flags,
 * since no value is bound to any view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import cn.telvobex.feparks.R;

public class MainTabBarWithMaskBinding extends TabBarLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.tabbar, 3);
        sViewsWithIds.put(R.id.prt_pop, 4);
        sViewsWithIds.put(R.id.one, 5);
        sViewsWithIds.put(R.id.pre_topic_btn, 6);
        sViewsWithIds.put(R.id.two, 7);
        sViewsWithIds.put(R.id.pre_lot_btn, 8);
        sViewsWithIds.put(R.id.three, 9);
        sViewsWithIds.put(R.id.source_btn, 10);
        sViewsWithIds.put(R.id.four, 11);
        sViewsWithIds.put(R.id.appeal_btn, 12);
        sViewsWithIds.put(R.id.tab_publish, 13);
        // The only id beyond the plain tab bar's thirteen; it takes slot 14, which is why this
        // binding maps 15 slots instead of 14.
        sViewsWithIds.put(R.id.loadingMaskView, 14);
    }

    private long dirtyFlags = -1L;

    // views
    private final FrameLayout root;

    public MainTabBarWithMaskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MainTabBarWithMaskBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 14 fills the loading-mask parameter that MainTabBarBinding leaves null; every other
        // cast uses the same slot-to-parameter pairing.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[1]
                , (android.view.View) bindings[2]
                , (cn.telvobex.support.view.LoadingMaskView) bindings[14]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (cn.telvobex.support.tabbar.ParticularTabBar) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
        );
        // The root is slot 0; its layout tag is cleared after mapping and setRootTag then ties
        // this binding to the root view.
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; it stays set, making hasPendingBindings
            // true, until executeBindings zeroes it.
            dirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field is tracked and every change notification is
        // reported as unhandled.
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
        // batch finished
    }

    /**
     * Returns false for every id because the layout declares no variables.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
