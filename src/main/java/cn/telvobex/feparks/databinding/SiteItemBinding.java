/*
 * Keeps a site value for one grid column head and a pending-rebind flag. Setting the site marks
 * the binding dirty and asks for a rebind, but executeBindings writes nothing to views, so a
 * rebind only clears the flag.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of res_v5_site_item, one site column head of the venue grid.
 */
public class SiteItemBinding extends ViewDataBinding {
    protected cn.telvobex.feparks.model.vo.resourcev5.SiteVO mSite;
    private boolean dirty = true;

    public SiteItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    /**
     * Stores the site without a null check, then requests a rebind. setVariable does not route
     * here, so callers must use this setter directly.
     */
    public void setSite(cn.telvobex.feparks.model.vo.resourcev5.SiteVO site) {
        this.mSite = site;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
