/*
 * Holds the five views of the registration form (phone, code with its request button, password and
 * submit) so callers reach them as fields. A subclass finds the views and passes them in, and the
 * constructor only stores them, with no null check.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the registration form (register_fragment).
 */
public abstract class RegisterFragmentBinding extends ViewDataBinding {
    public final EditText phoneEdt;
    public final EditText codeEdt;
    public final TextView getCodeBtn;
    public final EditText passwordEdt;
    public final TextView submitBtn;

    protected RegisterFragmentBinding(Object bindingComponent, View root, int localFieldCount, EditText phoneEdt, EditText codeEdt, TextView getCodeBtn, EditText passwordEdt, TextView submitBtn) {
        super(bindingComponent, root, localFieldCount);
        this.phoneEdt = phoneEdt;
        this.codeEdt = codeEdt;
        this.getCodeBtn = getCodeBtn;
        this.passwordEdt = passwordEdt;
        this.submitBtn = submitBtn;
    }
}
