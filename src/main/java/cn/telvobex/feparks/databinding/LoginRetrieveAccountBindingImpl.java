/*
 * Finds the eleven views of the forgotten-password form by id and passes them, cast to their
 * types, to the abstract binding's constructor. mapBindings fills a twelve-slot array: slot 0 is
 * the root, whose tag is then cleared, and slots 1 to 11 follow viewIds. A long dirty flag,
 * guarded by the binding's lock, records whether a rebind is pending. With no variables or
 * expressions, executeBindings only resets it to 0.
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

/** Binds layout/login_retrieve_account_new_fragment: no expressions, only the views found by id. */
public class LoginRetrieveAccountBindingImpl extends LoginRetrieveAccountBinding {
    /**
     * Gives each view id its slot. For example, et_code goes to slot 5, which the constructor
     * casts to EditText and passes on as etCode.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_seal, 1);
        viewIds.put(R.id.et_phone, 2);
        viewIds.put(R.id.clean_user_name, 3);
        viewIds.put(R.id.phone_line, 4);
        viewIds.put(R.id.et_code, 5);
        viewIds.put(R.id.clean_code, 6);
        viewIds.put(R.id.code_line, 7);
        viewIds.put(R.id.tv_switch, 8);
        viewIds.put(R.id.tv_time, 9);
        viewIds.put(R.id.login, 10);
        viewIds.put(R.id.account_login, 11);
    }

    private long dirtyFlags = -1;

    public LoginRetrieveAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private LoginRetrieveAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (EditText) bindings[2]
                , (ImageView) bindings[3]
                , (View) bindings[4]
                , (EditText) bindings[5]
                , (ImageView) bindings[6]
                , (View) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view. The
        // next line then marks the binding dirty and requests its first rebind.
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The flag is set inside the lock, but the rebind request is made outside it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
