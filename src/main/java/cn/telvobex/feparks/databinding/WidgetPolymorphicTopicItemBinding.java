/*
 * Exposes a topic item's root, picture and name as typed fields. Unlike the other item bindings,
 * it also keeps the root itself, read from slot 0, so a caller can attach a listener to the whole
 * item through rvItem.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of widget_polymorphic_topic_item (a topic of the polymorphic topic card (picture and name; the root is the tappable item)) (part floorviews).
 */
public class WidgetPolymorphicTopicItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the picture and name need ids here, because mapping already puts the root at slot
        // 0.
        sViewsWithIds.put(R.id.topic_card_item_image, 1);
        sViewsWithIds.put(R.id.topic_card_item_text, 2);
    }

    public final android.widget.LinearLayout rvItem;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView textView;

    public WidgetPolymorphicTopicItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses three slots: the root at 0, the picture at 1 and the name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WidgetPolymorphicTopicItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root must be a LinearLayout, or this cast throws when the binding is built.
        this.rvItem = (android.widget.LinearLayout) bindings[0];
        this.imageView = (android.widget.ImageView) bindings[1];
        this.textView = (android.widget.TextView) bindings[2];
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
        return false;
    }
}
