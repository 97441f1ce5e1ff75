/*
 * Finds the FrameLayout with id container once at construction and exposes it as a field; it binds
 * nothing, invalidateAll is empty and hasPendingBindings is always false.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import cn.telvobex.feparks.R;

/**
 * Binding of new_act_join_layout: the container that the activity join screen fills with its fragment.
 */
public class NewActJoinLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
    }

    public final FrameLayout container;

    public NewActJoinLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: 0, which the private constructor reads, and 1 for container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NewActJoinLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Cast to FrameLayout, so the view with that id must be one or a subclass of it.
        this.container = (FrameLayout) bindings[1];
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

    /**
     * Empty, so it neither marks work pending nor schedules a pass.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
