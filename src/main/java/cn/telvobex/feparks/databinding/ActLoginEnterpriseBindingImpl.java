/*
 * Finds the login host's eleven views through the id table and passes them to the base, then keeps
 * only a dirty flag, since the layout has no expressions to evaluate. invalidateAll sets the flag
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it. Each read
 * and write of the flag is made under the binding's own lock.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.function.login.widget.LoginHeadTabLayout;

import com.dd.processbutton.iml.ActionProcessButton;

import cn.telvobex.feparks.R;

/** Binds layout/login_main_activity: no expressions, only the views found by id. */
public class ActLoginEnterpriseBindingImpl extends ActLoginEnterpriseBinding {
    /**
     * Slots 1 to 11 are the indexes the private constructor casts in order; the size 12 passed to
     * mapBindings must stay one more than the highest slot.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.back_button, 1);
        viewIds.put(R.id.deploy_button, 2);
        viewIds.put(R.id.head_tab_layout, 3);
        viewIds.put(R.id.header_layout, 4);
        viewIds.put(R.id.username_input, 5);
        viewIds.put(R.id.password_input, 6);
        viewIds.put(R.id.login_button, 7);
        viewIds.put(R.id.frg_container, 8);
        viewIds.put(R.id.protocol_layout, 9);
        viewIds.put(R.id.protocol_check_box, 10);
        viewIds.put(R.id.forget_button, 11);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from construction; the constructor then
     * sets it to 1 through invalidateAll anyway.
     */
    private long dirtyFlags = -1;

    public ActLoginEnterpriseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private ActLoginEnterpriseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (LoginHeadTabLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (EditText) bindings[5]
                , (EditText) bindings[6]
                , (ActionProcessButton) bindings[7]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[9]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind, so executeBindings runs once even
        // though it has nothing to bind.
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

    /**
     * Only resets the flag: with no variables there is nothing to copy to the views.
     */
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
