package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_new_detail_picture_head_layout (part features3): the views that its code uses.
 */
public class PictureHeadBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topic_title, 1);
        sViewsWithIds.put(R.id.topic_content, 2);
        sViewsWithIds.put(R.id.topic_image, 3);
        sViewsWithIds.put(R.id.toolbar_layout, 4);
    }

    public final TextView topicTitle;
    public final TextView topicContent;
    public final View topicImage;
    public final View toolbarLayout;

    public PictureHeadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PictureHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.topicTitle = (TextView) bindings[1];
        this.topicContent = (TextView) bindings[2];
        this.topicImage = (View) bindings[3];
        this.toolbarLayout = (View) bindings[4];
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
