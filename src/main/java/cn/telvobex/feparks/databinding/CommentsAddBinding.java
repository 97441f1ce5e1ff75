/*
 * Looks up the comment list and the submit button by id and exposes them. A boolean dirty flag,
 * set by invalidateAll and cleared by executeBindings, is the binding's only state.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of res_v5_comments_add_activity: the list of comments to write and the submit button.
 */
public class CommentsAddBinding extends ViewDataBinding {
    public final android.support.v7.widget.RecyclerView commentList;
    public final android.widget.Button submitButton;
    /**
     * True at construction, so hasPendingBindings returns true until the first executeBindings.
     * invalidateAll sets it back to true.
     */
    private boolean dirty = true;

    public CommentsAddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id absent from this layout, and the cast keeps that
        // null in the field.
        this.commentList = (android.support.v7.widget.RecyclerView) root.findViewById(R.id.comment_list);
        this.submitButton = (android.widget.Button) root.findViewById(R.id.submit_button);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        dirty = false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
