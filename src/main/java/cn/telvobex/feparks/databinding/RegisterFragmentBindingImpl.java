/*
 * Finds the registration form views by id and hands them to the base class, with no values to
 * bind. The public constructor maps the views, and the private one casts slots 1 to 5 in the order
 * the base constructor takes them, clears the root's tag and calls invalidateAll. That call sets a
 * pending mark and asks for a rebind; executeBindings only clears the mark.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/** Binds layout/register_fragment: no expressions, only the views found by id. */
public class RegisterFragmentBindingImpl extends RegisterFragmentBinding {
    /**
     * Assigns slots 1 to 5 to the form's view ids, so the array built below needs size 6.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.phone_edt, 1);
        viewIds.put(R.id.code_edt, 2);
        viewIds.put(R.id.get_code_btn, 3);
        viewIds.put(R.id.password_edt, 4);
        viewIds.put(R.id.submit_btn, 5);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true until executeBindings first sets it
     * to 0.
     */
    private long dirtyFlags = -1;

    public RegisterFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private RegisterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (TextView) bindings[3]
                , (EditText) bindings[4]
                , (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
