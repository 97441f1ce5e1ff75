/*
 * Holds typed references to the seven views of the register_user_info layout, found once at
 * construction by id, and tracks a single pending-bindings flag. The public constructor lets
 * mapBindings walk the root and fill an array using the index table built in the static block. The
 * private constructor then casts each slot into its field. No variables or observable fields
 * exist, so setVariable and onFieldChange reject everything and executeBindings only clears the
 * flag.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of register_user_info (legacy registration 2: avatar, password, park) (part features1).
 */
public class UserInfoBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 7 line up with the casts in
     * the private constructor, so changing one side means changing the other.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true, so hasPendingBindings reports work until the first executeBindings, even though
     * the constructor never calls invalidateAll.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.register_info_close, 1);
        sViewsWithIds.put(R.id.register_avatar_img, 2);
        sViewsWithIds.put(R.id.register_password_edit, 3);
        sViewsWithIds.put(R.id.register_confirm_password_edit, 4);
        sViewsWithIds.put(R.id.register_ime_action_edit, 5);
        sViewsWithIds.put(R.id.register_park_name_txt, 6);
        sViewsWithIds.put(R.id.register_next_button, 7);
    }

    public final android.widget.TextView closeButton;
    public final android.widget.ImageView avatarImg;
    public final android.widget.EditText passwordEdit;
    public final android.widget.EditText confirmPasswordEdit;
    public final android.widget.EditText imeActionEdit;
    public final android.widget.TextView parkNameTxt;
    public final android.widget.Button nextButton;

    public UserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the highest index, 7, plus slot 0, which is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private UserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (android.widget.TextView) bindings[1];
        this.avatarImg = (android.widget.ImageView) bindings[2];
        this.passwordEdit = (android.widget.EditText) bindings[3];
        this.confirmPasswordEdit = (android.widget.EditText) bindings[4];
        this.imeActionEdit = (android.widget.EditText) bindings[5];
        this.parkNameTxt = (android.widget.TextView) bindings[6];
        this.nextButton = (android.widget.Button) bindings[7];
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
