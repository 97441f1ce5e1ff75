/*
 * Signs a user in with an account string and a password. login validates both fields, locks the
 * form and sends a LoginRequest. The base activity's callbacks then take one of two paths. On
 * success they save the LoginResponse, post a LoginEvent on the EventBus and hand navigation to
 * ActivityRouter; on failure they unlock the form after the base failure handling. onCreate must
 * bind the layout before onTopicLoaded wires keyboard actions onto its fields.
 */
package cn.telvobex.feparks.function.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ActLoginEnterpriseBinding;
import cn.telvobex.feparks.function.register.PhoneNumActivity;
import cn.telvobex.feparks.function.register.ResetPasswordActivity;
import cn.telvobex.feparks.model.event.LoginEvent;
import cn.telvobex.feparks.model.protocol.LoginRequest;
import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.user.LoginUserManager;
import cn.telvobex.feparks.utils.ActivityRouter;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.StringUtils;

import com.dd.processbutton.iml.ActionProcessButton;

import de.greenrobot.event.EventBus;

public class LoginForVisitorActivity extends BaseActivity {

    /**
     * Plain static ints compared by canCheck; any value other than STATE_LOADING is treated as
     * idle.
     */
    public static int STATE_LOADING = 0;
    public static int STATE_IDLE = 1;

    private ActLoginEnterpriseBinding binding;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginForVisitorActivity.class);
    }

    private void onTopicLoaded() {

        // The Done action on the password field submits as if the login button were pressed.
        // Returning true consumes the action.
        binding.passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    login(binding.loginButton);
                    return true;
                }

                return false;
            }
        });

        binding.usernameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action id reported for an Enter key press. Enter in the username
                // field therefore moves focus to the password field instead of submitting.
                if (actionId == EditorInfo.IME_NULL) {
                    binding.passwordInput.requestFocus();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Loading disables the button and both inputs, so a second request cannot start while one is
     * pending. Idle re-enables all three.
     */
    private void canCheck(int state) {
        boolean enabled;
        if (STATE_LOADING == state) {
            binding.loginButton.setProgress(50);
            enabled = false;
        } else {
            binding.loginButton.setProgress(-1);
            enabled = true;
        }

        binding.loginButton.setEnabled(enabled);
        binding.usernameInput.setEnabled(enabled);
        binding.passwordInput.setEnabled(enabled);
    }

    @Override
    public void onRequestSucceeded(Request request, Response response) {
        // The cast relies on login having sent the request with LoginResponse.class. The form is
        // not unlocked on this path.
        new LoginUserManager().saveLogin((LoginResponse) response);
        EventBus.getDefault().post(new LoginEvent());
        ActivityRouter.forwardActivity(this);
    }

    @Override
    public void onRequestFailed(Request request, String errorCode, String message) {
        // The base failure handling runs first; then the inputs are unlocked so the user can try
        // again.
        super.onRequestFailed(request, errorCode, message);
        canCheck(STATE_IDLE);
    }

    public void login(View v) {

        String accountText = binding.usernameInput.getText().toString();
        String passwordText = binding.passwordInput.getText().toString();

        // The empty checks run before canCheck. A rejected attempt leaves the form enabled and
        // only shows a hint toast.
        if (StringUtils.isEmpty(accountText)) {
            ToastUtils.showToast(R.string.username_hint_2);
            return;
        }

        if (StringUtils.isEmpty(passwordText)) {
            ToastUtils.showToast(R.string.password_hint);
            return;
        }

        canCheck(STATE_LOADING);

        LoginRequest request = new LoginRequest();
        request.setUsername(accountText);
        // The same text is sent as both the username and the phone number, so the request carries
        // it in both fields.
        request.setPhoneNo(accountText);
        // The password is sent as the SHA-1 of the account followed by the password. Account
        // "user1" with password "pw" hashes the string "user1pw", so any change to the account
        // text changes the hash.
        request.setPassword(Sha1Utils.sha1(accountText + passwordText));
        sendRequest(request, LoginResponse.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login_main_activity);

        // Set once, before any request, so canCheck's progress changes run in endless mode.
        binding.loginButton.setMode(ActionProcessButton.Mode.ENDLESS);

        onTopicLoaded();
    }

    /**
     * The View arguments of resetPassword and toRegister are unused.
     */
    public void resetPassword(View v) {
        startActivity(ResetPasswordActivity.createIntent(this));
    }

    public void toRegister(View view) {
        startActivity(PhoneNumActivity.newIntent(this));
    }
}
