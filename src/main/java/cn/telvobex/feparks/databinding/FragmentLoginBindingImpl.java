/*
 * Looks up the login form's ten id-bearing views once, at construction, and passes them, cast, to
 * the base in the order the base declares. The layout has no expressions, so its binding cycle
 * comes down to a dirty flag. invalidateAll sets the flag to 1 before requesting a rebind,
 * executeBindings sets it back to 0, and hasPendingBindings reports it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/** Binds layout/login_user_password_fragment: no expressions, only the views found by id. */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {
    /**
     * Id-to-slot table. Slot 0 is the root, so mapBindings is given 11 slots; for example,
     * tv_switch_account in slot 10 becomes the last constructor argument.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.et_username, 1);
        viewIds.put(R.id.img_clean_user_name, 2);
        viewIds.put(R.id.et_password, 3);
        viewIds.put(R.id.img_clean_password, 4);
        viewIds.put(R.id.img_show_password, 5);
        viewIds.put(R.id.tv_submit, 6);
        viewIds.put(R.id.tv_retrieve_password, 7);
        viewIds.put(R.id.tv_enterprise_login, 8);
        viewIds.put(R.id.tv_retrieve_account, 9);
        viewIds.put(R.id.tv_switch_account, 10);
    }

    private long dirtyFlags = -1;

    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (ImageView) bindings[2]
                , (EditText) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above; setRootTag now stores this binding on the
        // root, before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so executing only clears the flag, under the same lock that
        // invalidateAll uses.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
