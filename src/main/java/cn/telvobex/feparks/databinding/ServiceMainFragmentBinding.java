/*
 * Binds two FrameLayout holders, a hall view and a centre view, by id through mapBindings, with no
 * variables. A long dirtyFlags field tracks pending work: the constructor's invalidateAll sets it
 * to 1 and requests a pass, and executeBindings resets it to 0. Every read and write of the flag
 * takes the binding's lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import cn.telvobex.feparks.R;

/**
 * Binds per_service_main_fragment: the service tab: the hall view (holding the hall fragment) and the service-centre view. No variables.
 */
public class ServiceMainFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two holders to slots 1 and 2; slot 0 is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.service_hall_view, 1);
        sViewsWithIds.put(R.id.service_center_view, 2);
    }

    public final FrameLayout serviceHallView;
    public final FrameLayout serviceCenterView;
    /**
     * Begins with every bit set and becomes 1 once the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public ServiceMainFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 3 covers slot 0 plus the two mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ServiceMainFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.serviceHallView = (FrameLayout) bindings[1];
        this.serviceCenterView = (FrameLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called after the casts and setRootTag, so the first scheduled pass sees both holders
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings; that pass only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or invalidation until the next pass clears it.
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
        // Sets the flag to 0 under the lock, which ends the pending state that hasPendingBindings
        // reports.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
