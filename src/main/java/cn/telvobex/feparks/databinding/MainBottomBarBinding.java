/*
 * Finds eight views of the bottom-bar home layout by id and keeps them in public one-letter
 * fields. mapBindings fills a nine-slot array with the root in slot 0, and the private constructor
 * casts slots 1 to 8 in order, so c gets slot 1 and j gets slot 8. A long dirty flag, guarded by
 * the binding's lock, tracks pending rebinds. With no variables, executeBindings only clears it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import cn.telvobex.feparks.function.main.widget.MultiPointViewPager;

import cn.telvobex.feparks.R;

/**
 * Binds activity_bottombar_main: the legacy 5-tab home: its pager (j) and tab strip (h), the publish toggle (g), the overlay (e) with its two sub-menu buttons (f, c) and their labels (i, d); the fields keep the names the screen reads. No variables.
 */
public class MainBottomBarBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so null is handed to mapBindings for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow this table, not the fields' meaning. For example, sub_menu_two is slot 1
        // and ends up in c, publish_toggle is slot 5 and is cast to ImageView for g, and
        // main_pager is slot 8 and is cast to MultiPointViewPager for j.
        sViewsWithIds.put(R.id.sub_menu_two, 1);
        sViewsWithIds.put(R.id.sub_menu_two_label, 2);
        sViewsWithIds.put(R.id.publish_overlay, 3);
        sViewsWithIds.put(R.id.sub_menu_one, 4);
        sViewsWithIds.put(R.id.publish_toggle, 5);
        sViewsWithIds.put(R.id.bottom_tabs, 6);
        sViewsWithIds.put(R.id.sub_menu_one_label, 7);
        sViewsWithIds.put(R.id.main_pager, 8);
    }

    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final ImageView g;
    public final TabLayout h;
    public final View i;
    public final MultiPointViewPager j;
    /**
     * -1 marks the binding dirty before the constructor's invalidateAll sets the flag to 1.
     */
    private long dirtyFlags = -1L;

    public MainBottomBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MainBottomBarBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.c = (View) bindings[1];
        this.d = (View) bindings[2];
        this.e = (View) bindings[3];
        this.f = (View) bindings[4];
        this.g = (ImageView) bindings[5];
        this.h = (TabLayout) bindings[6];
        this.i = (View) bindings[7];
        this.j = (MultiPointViewPager) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
