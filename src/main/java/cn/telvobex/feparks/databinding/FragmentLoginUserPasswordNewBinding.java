/*
 * Holds the twelve views of the phone-and-password login form as final fields: inputs, clear and
 * eye toggles, two divider lines and several text views. The protected constructor sets them once,
 * and a subclass such as FragmentLoginUserPasswordNewBindingImpl supplies them. No variables or
 * binding state are declared.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the phone + password login form (login_user_password_new_fragment).
 */
public abstract class FragmentLoginUserPasswordNewBinding extends ViewDataBinding {
    public final ImageView eyeIcon;
    public final EditText etPhone;
    public final ImageView cleanUserName;
    public final View phoneLine;
    public final EditText etPassword;
    public final ImageView imgCleanPassword;
    public final ImageView toggleEye;
    public final View passwordLine;
    public final TextView toast;
    public final TextView login;
    public final TextView verifiCodeLogin;
    public final TextView forgetPassword;

    /**
     * Stores each view argument as passed; the two lines only need the plain View type. A view
     * that was not found gives a null field.
     */
    protected FragmentLoginUserPasswordNewBinding(Object bindingComponent, View root, int localFieldCount, ImageView eyeIcon, EditText etPhone, ImageView cleanUserName, View phoneLine, EditText etPassword, ImageView imgCleanPassword, ImageView toggleEye, View passwordLine, TextView toast, TextView login, TextView verifiCodeLogin, TextView forgetPassword) {
        super(bindingComponent, root, localFieldCount);
        this.eyeIcon = eyeIcon;
        this.etPhone = etPhone;
        this.cleanUserName = cleanUserName;
        this.phoneLine = phoneLine;
        this.etPassword = etPassword;
        this.imgCleanPassword = imgCleanPassword;
        this.toggleEye = toggleEye;
        this.passwordLine = passwordLine;
        this.toast = toast;
        this.login = login;
        this.verifiCodeLogin = verifiCodeLogin;
        this.forgetPassword = forgetPassword;
    }
}
