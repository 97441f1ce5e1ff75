/*
 * Gives typed access to the seven views of the password setup screen: the password input and its
 * show toggle, an underline, a tip, a forgotten-password link, a bottom layout and the submit
 * button. The public constructor maps the view tree once into an eight-slot array that follows
 * sViewsWithIds, and the private one casts slots 1 to 7 into the final fields. A boolean dirty
 * flag, true from construction, is the only state. invalidateAll sets it and schedules a rebind,
 * and executeBindings clears it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * Binding of login_password_set (set or change the login password: input, show toggle, tip, submit) (part features1).
 */
public class LoginPasswordSetBinding extends ViewDataBinding {

    /**
     * Slot numbers start at 1, so seven ids need an array of 8, which is the count passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.password_et, 1);
        sViewsWithIds.put(R.id.show_password_iv, 2);
        sViewsWithIds.put(R.id.input_line, 3);
        sViewsWithIds.put(R.id.tip_tv, 4);
        sViewsWithIds.put(R.id.forget_password_text, 5);
        sViewsWithIds.put(R.id.password_bottom_layout, 6);
        sViewsWithIds.put(R.id.submit_btn, 7);
    }

    public final android.widget.EditText passwordEt;
    public final android.widget.ImageView showPasswordIv;
    public final android.view.View inputLine;
    public final android.widget.TextView tipTv;
    public final android.widget.TextView forgetPasswordText;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.Button submitBtn;

    public LoginPasswordSetBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LoginPasswordSetBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.passwordEt = (android.widget.EditText) bindings[1];
        this.showPasswordIv = (android.widget.ImageView) bindings[2];
        this.inputLine = (android.view.View) bindings[3];
        this.tipTv = (android.widget.TextView) bindings[4];
        this.forgetPasswordText = (android.widget.TextView) bindings[5];
        this.bottomLayout = (android.widget.LinearLayout) bindings[6];
        this.submitBtn = (android.widget.Button) bindings[7];
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as not set, because the binding holds no variables.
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
