/*
 * Holds the mall web title bar's four mapped views as public fields. No variables are bound, and
 * the rebind methods do nothing: hasPendingBindings always reports false, and executeBindings and
 * invalidateAll are empty.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of the mall web title bar: back area, title, close and a spare action.
 */
public class ShopWebTitleBarBinding extends ViewDataBinding {

    /**
     * Maps the four ids to slots 1 to 4 of the array built by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.action_view, 4);
    }

    public final FrameLayout flContainer;
    /**
     * Holds the view mapped from title_text, which is slot 2.
     */
    public final TextView progressBar;
    /**
     * Holds the view mapped from close_button, which is slot 3.
     */
    public final TextView loadingMaskView;
    /**
     * Holds the view mapped from action_view, which is slot 4, typed only as View.
     */
    public final View keyboardLayout;

    public ShopWebTitleBarBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ShopWebTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.flContainer = (FrameLayout) bindings[1];
        this.progressBar = (TextView) bindings[2];
        this.loadingMaskView = (TextView) bindings[3];
        this.keyboardLayout = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is unhandled.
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
        // Always false: there is never anything to bind.
        return false;
    }
}
