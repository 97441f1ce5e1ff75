/*
 * Binds five views of a scrolling page by id through mapBindings, with no variables: a title text,
 * a PtrFrameLayout, a ScrollView, a LinearLayout container and a loading mask. The only state is a
 * long dirtyFlags field, which invalidateAll sets to 1 and executeBindings sets to 0, each under
 * the binding's lock. The constructor calls invalidateAll, so a new binding reports pending work
 * until its first pass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import cn.telvobex.support.view.LoadingMaskView;
import in.srain.cube.views.ptr.PtrFrameLayout;

import cn.telvobex.feparks.R;

/**
 * Binds per_all_floor: the easy-shop tab: title, pull-to-refresh frame, scrolling content with the floor container, and the loading mask. No variables.
 */
public class ServiceHomeBinding extends ViewDataBinding {

    /**
     * No included layouts are declared, so mapBindings binds only the views listed in
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 in the order the constructor casts them; slot 0 is not listed.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.ptr_frame, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.overly_container, 4);
        sViewsWithIds.put(R.id.loading_mask_view, 5);
    }

    public final TextView titleText;
    public final PtrFrameLayout ptrFrame;
    public final ScrollView contentLayout;
    public final LinearLayout overlyContainer;
    public final LoadingMaskView loadingMaskView;
    /**
     * The initial -1 has every bit set; invalidateAll in the constructor overwrites it with 1, so
     * callers only ever see 1 or 0.
     */
    private long dirtyFlags = -1L;

    public ServiceHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ServiceHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.ptrFrame = (PtrFrameLayout) bindings[2];
        this.contentLayout = (ScrollView) bindings[3];
        this.overlyContainer = (LinearLayout) bindings[4];
        this.loadingMaskView = (LoadingMaskView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Placed after every field assignment and setRootTag, so the pass it schedules starts with
        // all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from interleaving with the read in hasPendingBindings or
            // the clear in executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings runs.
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
        // The pass writes no views; resetting the flag under the lock is all it does.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
