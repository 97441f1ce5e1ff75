/*
 * Holds only final view references and no variables, so nothing in it changes the views: the
 * screen reads the fields and sets text, listeners and visibility itself. The constructor stores
 * each argument in the field of the same name.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.telvobex.feparks.function.login.widget.LoginHeadTabLayout;

import com.dd.processbutton.iml.ActionProcessButton;

/**
 * Views of the login host (login_main_activity): header, tabs, fragment frame, agreement overlay and check box; the visitor form in the header.
 */
public abstract class ActLoginEnterpriseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView deployButton;
    public final LoginHeadTabLayout headTabLayout;
    public final LinearLayout headerLayout;
    public final EditText usernameInput;
    public final EditText passwordInput;
    /**
     * Typed as the process button class, not a plain Button, so the subclass must hand in that
     * view type or the cast it makes fails.
     */
    public final ActionProcessButton loginButton;
    public final FrameLayout frgContainer;
    public final FrameLayout protocolLayout;
    public final ImageView protocolCheckBox;
    public final TextView forgetButton;

    /**
     * The parameter order must match the subclass's call: for example the two EditTexts come
     * username first, then password, and swapping them would compile but wire the inputs the wrong
     * way round; the same holds for the two FrameLayouts.
     */
    protected ActLoginEnterpriseBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, TextView deployButton, LoginHeadTabLayout headTabLayout, LinearLayout headerLayout, EditText usernameInput, EditText passwordInput, ActionProcessButton loginButton, FrameLayout frgContainer, FrameLayout protocolLayout, ImageView protocolCheckBox, TextView forgetButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.deployButton = deployButton;
        this.headTabLayout = headTabLayout;
        this.headerLayout = headerLayout;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.loginButton = loginButton;
        this.frgContainer = frgContainer;
        this.protocolLayout = protocolLayout;
        this.protocolCheckBox = protocolCheckBox;
        this.forgetButton = forgetButton;
    }
}
