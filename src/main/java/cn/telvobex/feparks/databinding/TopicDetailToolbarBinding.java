/*
 * Exposes the toolbar's left and right icons, found once by mapBindings in a three-slot array, so
 * the including head can set images and clicks. No variables are bound and the update hooks are
 * empty.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import cn.telvobex.feparks.R;

/**
 * Binding of topic_detail_toolbar, the title bar that the topic detail heads include: its left (back) and right
 * icons.
 */
public class TopicDetailToolbarBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_icon, 1);
        // Slot 2 follows the left icon's slot 1, and slot 0 is the root, giving the size of 3
        // below.
        sViewsWithIds.put(R.id.right_icon, 2);
    }

    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public TopicDetailToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TopicDetailToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.leftIcon = (ImageView) bindings[1];
        this.rightIcon = (ImageView) bindings[2];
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
        // No pending work is ever reported, since nothing is bound.
        return false;
    }
}
