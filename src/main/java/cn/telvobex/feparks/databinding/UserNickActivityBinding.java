/*
 * Gives typed access to the five views of the nickname step, located by id through mapBindings
 * into an array and cast field by field in the private constructor. The only state is a pending
 * flag: invalidateAll sets it and asks for a rebind, and executeBindings clears it without
 * touching any view. Variables and field changes are all rejected.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of user_nickname (new user: nickname step) (part features1).
 */
public class UserNickActivityBinding extends ViewDataBinding {

    /**
     * Index per view id, 1 to 5; each value must match the slot cast into the field of the same
     * view below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * True from construction, so a binding pass counts as due until executeBindings first runs.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.nick_back_button, 1);
        sViewsWithIds.put(R.id.nickname_edit, 2);
        sViewsWithIds.put(R.id.nick_error_layout, 3);
        sViewsWithIds.put(R.id.nick_error_text, 4);
        sViewsWithIds.put(R.id.nick_confirm_button, 5);
    }

    public final android.widget.ImageView backButton;
    public final android.widget.EditText nicknameEdit;
    public final android.widget.LinearLayout errorLayout;
    public final android.widget.TextView errorText;
    public final android.widget.Button confirmButton;

    public UserNickActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots hold indexes 0 to 5; slot 0 is never read by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UserNickActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.nicknameEdit = (android.widget.EditText) bindings[2];
        this.errorLayout = (android.widget.LinearLayout) bindings[3];
        this.errorText = (android.widget.TextView) bindings[4];
        this.confirmButton = (android.widget.Button) bindings[5];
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
        dirty = false;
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
}
