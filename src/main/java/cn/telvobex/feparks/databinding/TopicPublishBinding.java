/*
 * Holds the fields of a topic publish form: the topic type label, the content editor, the photo
 * list, the add-photo button and the photo count label. The public constructor maps their five ids
 * into slots 1 to 5 of a six-slot array, and the private one casts each slot and stores this
 * binding on the root. Nothing is bound; callers read and write the views through these fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/**
 * Binding of topic_publish (part legacy): the old topic publish form.
 */
public class TopicPublishBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow this order: type text 1, content 2, photo list 3, add button 4, count 5.
        sViewsWithIds.put(R.id.topic_type_text, 1);
        sViewsWithIds.put(R.id.content_edit, 2);
        sViewsWithIds.put(R.id.photo_recycler_view, 3);
        sViewsWithIds.put(R.id.add_photo_button, 4);
        sViewsWithIds.put(R.id.photo_count_text, 5);
    }

    public final TextView topicTypeText;
    /**
     * An EditText, so callers read the typed content with getText().
     */
    public final EditText contentEdit;
    public final RecyclerView photoRecyclerView;
    public final ImageView addPhotoButton;
    public final TextView photoCountText;

    public TopicPublishBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TopicPublishBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.topicTypeText = (TextView) bindings[1];
        this.contentEdit = (EditText) bindings[2];
        this.photoRecyclerView = (RecyclerView) bindings[3];
        this.addPhotoButton = (ImageView) bindings[4];
        this.photoCountText = (TextView) bindings[5];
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
