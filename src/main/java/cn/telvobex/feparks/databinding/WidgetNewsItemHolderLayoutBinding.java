/*
 * Exposes a news row's picture, title, summary and divider as typed fields for the holder. The
 * constructor maps the row once. The binding has no variables or expressions, so a caller fills
 * the text and shows or hides the divider itself.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of widget_news_item_holder_layout (a news row of the news widget (picture, title, summary, divider)) (part floorviews).
 */
public class WidgetNewsItemHolderLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.news_widget_item_image, 1);
        sViewsWithIds.put(R.id.news_widget_item_title, 2);
        sViewsWithIds.put(R.id.news_widget_item_content, 3);
        // The divider id maps to slot 4 and is read as a plain View, so any view type in the
        // layout fits that field.
        sViewsWithIds.put(R.id.news_widget_item_line, 4);
    }

    public final android.widget.ImageView image;
    public final android.widget.TextView title;
    public final android.widget.TextView content;
    public final android.view.View lineView;

    public WidgetNewsItemHolderLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WidgetNewsItemHolderLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (android.widget.ImageView) bindings[1];
        this.title = (android.widget.TextView) bindings[2];
        this.content = (android.widget.TextView) bindings[3];
        // A cast to View cannot fail for a view, unlike the typed casts above.
        this.lineView = (android.view.View) bindings[4];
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
        // Schedules a pass that binds nothing, so the views keep what the holder set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
