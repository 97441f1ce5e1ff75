/*
 * Holds the views of an input form layout: an icon, two EditTexts, a submit TextView, a divider
 * and three more text views. It also holds a text value that each concrete binding receives
 * through setText.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class InputFormBinding extends ViewDataBinding {
    protected String text;
    public final ImageView icon;
    public final EditText codeInput;
    public final EditText passwordInput;
    public final TextView submitButton;
    public final View divider;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView actionText;

    /**
     * Each view argument is stored unchanged in its final public field, so a field is null
     * whenever a subclass passes null for it.
     */
    protected InputFormBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , EditText codeInput
        , EditText passwordInput
        , TextView submitButton
        , View divider
        , TextView hintText
        , TextView errorText
        , TextView actionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.submitButton = submitButton;
        this.divider = divider;
        this.hintText = hintText;
        this.errorText = errorText;
        this.actionText = actionText;
    }
    /**
     * Abstract, so each concrete layout binding decides how the string reaches its views.
     */
    public abstract void setText(String text);

}
