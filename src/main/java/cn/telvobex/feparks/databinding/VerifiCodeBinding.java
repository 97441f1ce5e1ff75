/*
 * Abstract base that holds the phone field, its clear button, the submit text and the switch text
 * of the SMS phone form, each stored as the implementing binding passes it.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the phone form of the SMS login tab (login_verifi_code_phone_fragment).
 */
public abstract class VerifiCodeBinding extends ViewDataBinding {
    public final EditText etPhone;
    public final ImageView cleanUserName;
    public final TextView tvSubmit;
    public final TextView tvSwitch;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, and the views arrive already cast.
     */
    protected VerifiCodeBinding(Object bindingComponent, View root, int localFieldCount, EditText etPhone, ImageView cleanUserName, TextView tvSubmit, TextView tvSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.etPhone = etPhone;
        this.cleanUserName = cleanUserName;
        this.tvSubmit = tvSubmit;
        this.tvSwitch = tvSwitch;
    }
}
