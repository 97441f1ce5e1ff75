/*
 * Exposes the eleven views of the new-password step as final fields: two password inputs, each
 * with a clear icon, a visibility eye and a divider, then a toast text, a login text and an
 * account login text. The subclass finds these views and hands them in through the protected
 * constructor, which stores each one unchanged once ViewDataBinding has been set up with the root
 * and local field count.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the new-password step of the forgotten password (login_retrieve_confirm_fragment).
 */
public abstract class LoginRetrieveConfirmFragmentBinding extends ViewDataBinding {
    public final EditText etPassword;
    public final ImageView imgCleanPassword;
    public final ImageView imgPasswordEye;
    public final View passwordDivider;
    public final EditText etNewPassword;
    public final ImageView imgCleanNewPassword;
    public final ImageView imgNewPasswordEye;
    public final View newPasswordDivider;
    public final TextView toast;
    public final TextView login;
    public final TextView accountLogin;

    /**
     * The two password groups use the same four types in the same order, so mixing them up would
     * compile and bind the wrong input, icon or divider.
     */
    protected LoginRetrieveConfirmFragmentBinding(Object bindingComponent, View root, int localFieldCount, EditText etPassword, ImageView imgCleanPassword, ImageView imgPasswordEye, View passwordDivider, EditText etNewPassword, ImageView imgCleanNewPassword, ImageView imgNewPasswordEye, View newPasswordDivider, TextView toast, TextView login, TextView accountLogin) {
        super(bindingComponent, root, localFieldCount);
        this.etPassword = etPassword;
        this.imgCleanPassword = imgCleanPassword;
        this.imgPasswordEye = imgPasswordEye;
        this.passwordDivider = passwordDivider;
        this.etNewPassword = etNewPassword;
        this.imgCleanNewPassword = imgCleanNewPassword;
        this.imgNewPasswordEye = imgNewPasswordEye;
        this.newPasswordDivider = newPasswordDivider;
        this.toast = toast;
        this.login = login;
        this.accountLogin = accountLogin;
    }
}
