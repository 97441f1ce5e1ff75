package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds home_publish_fragment: the legacy home's publish tab page, which holds no views of its own.
 * No variables.
 */
public class HomePublishFragmentBinding extends ViewDataBinding {
    private long dirtyFlags = -1L;

    public HomePublishFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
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
