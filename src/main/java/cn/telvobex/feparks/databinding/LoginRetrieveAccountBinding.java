/*
 * Exposes the eleven views of the forgotten-password form as final fields: a seal image, the phone
 * and code inputs (each with a clear icon and an underline), a switch text, a timer, a login text
 * and an account login text. The subclass finds the views and passes them in field order through
 * the protected constructor, which stores them unchanged.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the forgotten-password form: phone and SMS code (login_retrieve_account_new_fragment).
 */
public abstract class LoginRetrieveAccountBinding extends ViewDataBinding {
    public final ImageView ivSeal;
    public final EditText etPhone;
    public final ImageView cleanUserName;
    public final View phoneLine;
    public final EditText etCode;
    public final ImageView cleanCode;
    public final View codeLine;
    public final TextView tvSwitch;
    public final TextView tvTime;
    public final TextView login;
    public final TextView accountLogin;

    /**
     * Several parameters share a type, so swapping two of them still compiles but binds the wrong
     * view; the order must follow the subclass's slots 1 to 11.
     */
    protected LoginRetrieveAccountBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivSeal, EditText etPhone, ImageView cleanUserName, View phoneLine, EditText etCode, ImageView cleanCode, View codeLine, TextView tvSwitch, TextView tvTime, TextView login, TextView accountLogin) {
        super(bindingComponent, root, localFieldCount);
        this.ivSeal = ivSeal;
        this.etPhone = etPhone;
        this.cleanUserName = cleanUserName;
        this.phoneLine = phoneLine;
        this.etCode = etCode;
        this.cleanCode = cleanCode;
        this.codeLine = codeLine;
        this.tvSwitch = tvSwitch;
        this.tvTime = tvTime;
        this.login = login;
        this.accountLogin = accountLogin;
    }
}
