/*
 * Binds the main tab bar layout to the view fields that TabBarLoadingBinding declares, for a
 * layout with no binding variables and no loading mask view. The public constructor has
 * mapBindings walk the root once into a 14-slot array, and the private constructor casts each slot
 * into the base class and queues a first binding pass. After that only dirty-flag bookkeeping
 * remains: invalidateAll sets a bit, executeBindings clears it, and hasPendingBindings reports
 * whether it is set.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import cn.telvobex.feparks.R;

public class MainTabBarBinding extends TabBarLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is the root, so ids fill slots
     * 1 to 13 and mapBindings needs 14 slots.
     */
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
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x1 before
     * any pass; it is only read or written inside synchronized (this).
     */
    private long dirtyFlags = -1L;

    // views
    private final FrameLayout root;

    public MainTabBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MainTabBarBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must match its parameter; the loading-mask parameter gets null because this layout maps
        // no view to it.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[1]
                , (android.view.View) bindings[2]
                , null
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
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Comes last so the first scheduled executeBindings finds every view field already
        // assigned.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            // Snapshot and clear happen under one lock, so a bit set after this point is kept for
            // the next pass rather than lost.
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
