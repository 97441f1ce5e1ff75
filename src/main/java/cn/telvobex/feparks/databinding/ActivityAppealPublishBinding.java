/*
 * Gives the appeal publish screen its six views, found one by one with findViewById on the root,
 * and a dirty flag with no variables to bind. The flag starts true, invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it, so rebinding never changes the views; the
 * screen fills them itself.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of appeal_publish_activity, publishing an appeal: type, title, content with its count, and the submit button.
 */
public class ActivityAppealPublishBinding extends ViewDataBinding {
    public final android.widget.TextView typeText;
    public final android.widget.ImageView typeSelectBtn;
    public final android.widget.EditText titleEdit;
    public final android.widget.EditText contentEdit;
    public final android.widget.TextView countText;
    public final android.widget.Button submitBtn;
    private boolean dirty = true;

    public ActivityAppealPublishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the layout lacks the id, and the cast lets null through,
        // so a missing view shows up only when the field is first used.
        this.typeText = (android.widget.TextView) root.findViewById(R.id.type_text);
        this.typeSelectBtn = (android.widget.ImageView) root.findViewById(R.id.type_select_btn);
        this.titleEdit = (android.widget.EditText) root.findViewById(R.id.title_edit);
        this.contentEdit = (android.widget.EditText) root.findViewById(R.id.content_edit);
        this.countText = (android.widget.TextView) root.findViewById(R.id.count_text);
        this.submitBtn = (android.widget.Button) root.findViewById(R.id.submit_btn);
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
