/*
 * Looks up the title, content and image views of a topic header layout by id, and binds an
 * included toolbar layout as its own nested binding. mapBindings uses the include table to create
 * that nested binding in slot 4, and the private constructor casts it to
 * TopicDetailToolbarBinding. Every binding hook is a no-op.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import cn.telvobex.feparks.R;

/**
 * Binding of layout topic_new_detail_picture_head_layout (part features3): the views that its code uses, the
 * title bar being an included topic_detail_toolbar.
 */
public class PictureHeadBinding extends ViewDataBinding {

    /**
     * Sized 5 to match the slot count passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Under the root (slot 0), the include tagged topic_detail_toolbar fills slot 4 with a
        // binding of R.layout.topic_detail_toolbar. Slots 1 to 3 come from the id table.
        sIncludes.setIncludes(0, new String[]{"topic_detail_toolbar"}, new int[]{4}, new int[]{R.layout.topic_detail_toolbar});
        sViewsWithIds.put(R.id.topic_title, 1);
        sViewsWithIds.put(R.id.topic_content, 2);
        sViewsWithIds.put(R.id.topic_image, 3);
    }

    public final TextView topicTitle;
    public final TextView topicContent;
    public final ImageView topicImage;
    public final TopicDetailToolbarBinding toolbarLayout;

    public PictureHeadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PictureHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.topicTitle = (TextView) bindings[1];
        this.topicContent = (TextView) bindings[2];
        this.topicImage = (ImageView) bindings[3];
        // Holds a nested binding rather than a View, because slot 4 was declared as an include.
        this.toolbarLayout = (TopicDetailToolbarBinding) bindings[4];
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
