/*
 * Exposes the ten views of the account-and-password login form as final fields. The protected
 * constructor fills them once, and a subclass such as FragmentLoginBindingImpl calls it with the
 * views it has mapped. The class keeps no variables or binding state.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the account + password login form (login_user_password_fragment).
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    public final EditText etUsername;
    public final ImageView imgCleanUserName;
    public final EditText etPassword;
    public final ImageView imgCleanPassword;
    public final ImageView imgShowPassword;
    public final TextView tvSubmit;
    public final TextView tvRetrievePassword;
    public final TextView tvEnterpriseLogin;
    public final TextView tvRetrieveAccount;
    public final TextView tvSwitchAccount;

    /**
     * Each argument is stored as given, so a field is null if its view was not found. The
     * parameter order must match the order the subclass passes its views in.
     */
    protected FragmentLoginBinding(Object bindingComponent, View root, int localFieldCount, EditText etUsername, ImageView imgCleanUserName, EditText etPassword, ImageView imgCleanPassword, ImageView imgShowPassword, TextView tvSubmit, TextView tvRetrievePassword, TextView tvEnterpriseLogin, TextView tvRetrieveAccount, TextView tvSwitchAccount) {
        super(bindingComponent, root, localFieldCount);
        this.etUsername = etUsername;
        this.imgCleanUserName = imgCleanUserName;
        this.etPassword = etPassword;
        this.imgCleanPassword = imgCleanPassword;
        this.imgShowPassword = imgShowPassword;
        this.tvSubmit = tvSubmit;
        this.tvRetrievePassword = tvRetrievePassword;
        this.tvEnterpriseLogin = tvEnterpriseLogin;
        this.tvRetrieveAccount = tvRetrieveAccount;
        this.tvSwitchAccount = tvSwitchAccount;
    }
}
