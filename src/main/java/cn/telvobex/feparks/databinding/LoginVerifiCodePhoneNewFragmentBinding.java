/*
 * Exposes the twelve views of the phone and SMS code login form as final fields: an eye icon, the
 * phone and code inputs (each with a clear icon and an underline), a switch text, a timer, a
 * toast, a login text and a password login button. The subclass finds the views and passes them
 * through the protected constructor, which stores them as given.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the phone + SMS code login form (login_verifi_code_phone_new_fragment).
 */
public abstract class LoginVerifiCodePhoneNewFragmentBinding extends ViewDataBinding {
    public final ImageView eyeIcon;
    public final EditText etPhone;
    public final ImageView cleanUserName;
    public final View phoneLine;
    public final EditText etCode;
    public final ImageView cleanCode;
    public final View codeLine;
    public final TextView tvSwitch;
    public final TextView tvTime;
    public final TextView toast;
    public final TextView login;
    public final TextView passwordLoginButton;

    /**
     * Parameters follow the subclass's slot order 1 to 12.
     */
    protected LoginVerifiCodePhoneNewFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView eyeIcon, EditText etPhone, ImageView cleanUserName, View phoneLine, EditText etCode, ImageView cleanCode, View codeLine, TextView tvSwitch, TextView tvTime, TextView toast, TextView login, TextView passwordLoginButton) {
        super(bindingComponent, root, localFieldCount);
        this.eyeIcon = eyeIcon;
        this.etPhone = etPhone;
        this.cleanUserName = cleanUserName;
        this.phoneLine = phoneLine;
        this.etCode = etCode;
        this.cleanCode = cleanCode;
        this.codeLine = codeLine;
        this.tvSwitch = tvSwitch;
        this.tvTime = tvTime;
        this.toast = toast;
        this.login = login;
        this.passwordLoginButton = passwordLoginButton;
    }
}
