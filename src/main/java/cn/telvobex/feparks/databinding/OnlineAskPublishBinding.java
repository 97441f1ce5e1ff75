/*
 * Binds the question-publishing form and binds no data. The constructor maps four views (two
 * inputs, a counter and a button) through mapBindings. There is no dirty flag: hasPendingBindings
 * always reports nothing pending and executeBindings does nothing, so the views change only
 * through code that uses the public fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/**
 * Binding of service_online_ask_publish (part service): the question form of the online consultation.
 */
public class OnlineAskPublishBinding extends ViewDataBinding {

    /**
     * View id to array slot; slots 1 to 4 are read, slot 0 is not.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_input, 1);
        sViewsWithIds.put(R.id.content_input, 2);
        sViewsWithIds.put(R.id.word_count, 3);
        sViewsWithIds.put(R.id.submit_button, 4);
    }

    public final EditText titleInput;
    public final EditText contentInput;
    public final TextView wordCount;
    public final Button submitButton;

    public OnlineAskPublishBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the array length and must stay above the largest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private OnlineAskPublishBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleInput = (EditText) bindings[1];
        this.contentInput = (EditText) bindings[2];
        this.wordCount = (TextView) bindings[3];
        this.submitButton = (Button) bindings[4];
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
