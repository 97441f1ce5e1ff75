/*
 * Maps the mall web tab's title layout and wraps the nested title bar view in its own
 * ShopWebTitleBarBinding. That child is registered as a contained binding, so the library runs its
 * bindings together with this one's. The outer binding has no variables, and its rebind methods do
 * nothing: invalidateAll requests nothing and hasPendingBindings returns false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import cn.telvobex.feparks.R;

/**
 * Binding of the mall web tab (ShopWebFragment): title bars and the web fragment container.
 */
public class FullShopWebviewActivityBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
    }

    public final View titleLayout;
    public final ShopWebTitleBarBinding titleBar;

    public FullShopWebviewActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, title_layout in slot 1 and title_bar in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FullShopWebviewActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleLayout = (View) bindings[1];
        // The view found in slot 2 becomes the root of the child binding.
        this.titleBar = new ShopWebTitleBarBinding(bindingComponent, (View) bindings[2]);
        setContainedBinding(this.titleBar);
        ((View) bindings[0]).setTag(null);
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
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
