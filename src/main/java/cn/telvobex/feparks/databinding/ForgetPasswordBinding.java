/*
 * Holds typed references to the fourteen views of the forgotten-password form, so callers can
 * reach them without looking each one up. The fields are final and are set once by the protected
 * constructor, which a subclass such as ForgetPasswordBindingImpl calls after mapping the views.
 * No layout variables are declared here, so this class keeps no binding state of its own.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the retrieve-account / forgotten-password form (login_retrieve_account_fragment).
 */
public abstract class ForgetPasswordBinding extends ViewDataBinding {
    public final EditText etPhone;
    public final ImageView cleanUserName;
    public final EditText etCode;
    public final ImageView cleanCode;
    public final TextView tvTime;
    public final TextView tvSwitch;
    public final LinearLayout enterpriseLayout;
    public final EditText etEnterpise;
    public final ImageView cleanEnterpise;
    public final View enterpriseLine;
    public final EditText etPassword;
    public final ImageView imgCleanPassword;
    public final ImageView imgPasswordToggle;
    public final TextView tvSubmit;

    /**
     * Each argument is stored unchanged, and a null argument leaves its field null. The parameter
     * order must match the order the subclass passes its views in.
     */
    protected ForgetPasswordBinding(Object bindingComponent, View root, int localFieldCount, EditText etPhone, ImageView cleanUserName, EditText etCode, ImageView cleanCode, TextView tvTime, TextView tvSwitch, LinearLayout enterpriseLayout, EditText etEnterpise, ImageView cleanEnterpise, View enterpriseLine, EditText etPassword, ImageView imgCleanPassword, ImageView imgPasswordToggle, TextView tvSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.etPhone = etPhone;
        this.cleanUserName = cleanUserName;
        this.etCode = etCode;
        this.cleanCode = cleanCode;
        this.tvTime = tvTime;
        this.tvSwitch = tvSwitch;
        this.enterpriseLayout = enterpriseLayout;
        this.etEnterpise = etEnterpise;
        this.cleanEnterpise = cleanEnterpise;
        this.enterpriseLine = enterpriseLine;
        this.etPassword = etPassword;
        this.imgCleanPassword = imgCleanPassword;
        this.imgPasswordToggle = imgPasswordToggle;
        this.tvSubmit = tvSubmit;
    }
}
