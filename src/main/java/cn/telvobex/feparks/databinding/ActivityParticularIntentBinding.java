/*
 * Wraps a layout whose only bound view is one FrameLayout, exposed as fragment for other code to
 * fill. The binding has no variables and observes nothing, yet it keeps a dirty flag: construction
 * marks it dirty and schedules a rebind, and executeBindings only clears the flag, so
 * hasPendingBindings reports true just until that first pass runs.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import cn.telvobex.feparks.R;

/**
 * Binds particular_intent_activity_layout: the frame that ParticularIntentActivity fills with the
 * fragment WidgetRouter builds. No variables.
 */
public class ActivityParticularIntentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment, 1);
    }

    public final FrameLayout fragment;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 1 before any caller can
     * read it; 0 means nothing is pending.
     */
    private long dirtyFlags = -1L;

    public ActivityParticularIntentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 receives the tagged root and slot 1 the view that sViewsWithIds
        // numbers 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityParticularIntentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.fragment = (FrameLayout) bindings[1];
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
