/*
 * Wraps the included tab-bar layout: it asks mapBindings for a one-slot array holding only the
 * root, then looks up the date bar and site list with findViewById. The root's tag is cleared and
 * replaced by this binding, and a long dirty mask records whether a binding pass is still due.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of the included layout res_v5_venues_tabbar_include_layout, the venue grid's head: the date bar
 * and the row of sites; the including binding binds no value into it.
 */
public class VenuesTabbarIncludeBinding extends ViewDataBinding {
    /**
     * -1 sets every bit, so the binding counts as pending from creation; invalidateAll narrows it
     * to bit 1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public final View dateLayout;
    public final android.support.v7.widget.RecyclerView siteList;

    public VenuesTabbarIncludeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private VenuesTabbarIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // findViewById gives null when the root holds no view with this id, so these two fields
        // are not guaranteed non-null.
        this.dateLayout = root.findViewById(cn.telvobex.feparks.R.id.date_layout);
        this.siteList = root.findViewById(cn.telvobex.feparks.R.id.site_list);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
