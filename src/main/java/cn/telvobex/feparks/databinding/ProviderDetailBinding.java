/*
 * Looks up the reply bar and its text input on a service provider's page by id and exposes them as
 * fields; nothing is bound into them. The public constructor maps the views into an array, and the
 * private one casts slots 1 and 2. The other overrides report no variables, no field changes and
 * never a pending binding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;

/**
 * Binding of service_provider_detail (part service): the comment bar of a service provider's page.
 */
public class ProviderDetailBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reply_bar, 1);
        sViewsWithIds.put(R.id.reply_input, 2);
    }

    public final LinearLayout replyBar;
    public final EditText replyInput;

    public ProviderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 3 is slot 0 plus the two slots the id map assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ProviderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.replyBar = (LinearLayout) bindings[1];
        this.replyInput = (EditText) bindings[2];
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since executeBindings has nothing to apply.
        return false;
    }
}
