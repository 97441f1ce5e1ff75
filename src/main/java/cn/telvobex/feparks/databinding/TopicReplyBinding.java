/*
 * Gives the topic reply form typed access to its content editor, its photo grid and its submit
 * button, found by id once in the constructor. The public constructor builds a four-slot array
 * from the id table, and the private one casts slots 1 to 3, clears the slot 0 tag and tags the
 * root. No data is bound and no rebind ever has work.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import cn.telvobex.support.gallery.TakePhotoGridView;
import cn.telvobex.feparks.R;

/**
 * Binding of the topic reply screen: text, photo grid and submit button.
 */
public class TopicReplyBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Content in slot 1, photo grid in 2, submit button in 3.
        sViewsWithIds.put(R.id.topic_content, 1);
        sViewsWithIds.put(R.id.take_photo_grid, 2);
        sViewsWithIds.put(R.id.submit_btn, 3);
    }

    public final EditText topicContent;
    public final TakePhotoGridView takePhotoGrid;
    public final Button submitBtn;

    public TopicReplyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TopicReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.topicContent = (EditText) bindings[1];
        // Requires take_photo_grid to be a TakePhotoGridView, else the cast throws
        // ClassCastException.
        this.takePhotoGrid = (TakePhotoGridView) bindings[2];
        this.submitBtn = (Button) bindings[3];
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
