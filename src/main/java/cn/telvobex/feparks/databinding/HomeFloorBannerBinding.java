/*
 * Maps the banner floor's container and banner view, and tracks pending work with a single boolean
 * instead of a flag mask. The boolean starts true, invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings returns it. No variables or observed fields
 * exist.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of home_floor_banner_view (banner floor: the banner inside its container) (part features1).
 */
public class HomeFloorBannerBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * True at construction, so the binding counts as pending before any pass runs, even though the
     * constructor does not call invalidateAll.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.floor_banner_container, 1);
        sViewsWithIds.put(R.id.floor_banner, 2);
    }

    public final android.widget.RelativeLayout bannerContainer;
    public final cn.telvobex.support.view.banner.BannerView banner;

    public HomeFloorBannerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, floor_banner_container in slot 1 (stored as bannerContainer) and
        // floor_banner in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HomeFloorBannerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bannerContainer = (android.widget.RelativeLayout) bindings[1];
        this.banner = (cn.telvobex.support.view.banner.BannerView) bindings[2];
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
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
}
