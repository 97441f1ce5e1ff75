/*
 * Finds the one frame that hosts web content in the topic detail head, using mapBindings with a
 * two-slot array, and exposes it to callers. All binding hooks are empty because the layout has no
 * variables.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_new_detail_beautiful_head_layout (part features3): the views that its code uses.
 */
public class TopicDetailBeautifulHeadBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 follows the root's slot 0, hence the array size of 2 below.
        sViewsWithIds.put(R.id.web_container, 1);
    }

    public final FrameLayout webContainer;

    public TopicDetailBeautifulHeadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TopicDetailBeautifulHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.webContainer = (FrameLayout) bindings[1];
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
