/*
 * Asks for the pay password and checks it with the server before moving on. Each password change
 * reported by the input view hashes the current password with SHA-1 and sends a
 * ValidatePaypasswordRequest. On success the plain password is saved through PayUtils and
 * ActivityRouter picks the next screen. On failure the input is cleared so the user can try again.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AuthCardBinding;
import cn.telvobex.feparks.model.protocol.ValidatePaypasswordRequest;
import cn.telvobex.feparks.utils.ActivityRouter;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;

public class AuthCardActivity extends BaseActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context,AuthCardActivity.class);
    }

    private AuthCardBinding binding;


    private String encryptedPassword;//密码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_auth_card);
        bindToolbar(binding, true);
        setTitleText(getString(R.string.input_pay_password));

        onTopicLoaded();
        SystemUtils.setSoftInputAdjustPan(this);
    }

    private void onTopicLoaded() {
        binding.passwordInput.setOnPasswordChangedListener(this::onPasswordChanged);
    }

    /**
     * The argument is ignored; validatePassword reads the current password from the input view
     * itself.
     */
    private void onPasswordChanged(String password) {
        validatePassword();
    }

    private void validatePassword() {
        try {
            if (StringUtils.isEmpty(binding.passwordInput.getPassWord())) {
                ToastUtils.show(R.string.error_pay_password_empty);
                return;
            }
            encryptedPassword = Sha1Utils.sha1(binding.passwordInput.getPassWord());
            ValidatePaypasswordRequest request = new ValidatePaypasswordRequest();
            request.setPaypassword(encryptedPassword);
            // The generic Response class is requested, since onRequestSucceeded uses no field of
            // the response.
            sendRequest(request, Response.class);
            showDefaultLoading();
        } catch (Exception e) {
            e.printStackTrace();
            clearPassword();
            ToastUtils.show(R.string.error_auth_card_2);
        }
    }

    private void clearPassword() {
        binding.passwordInput.clearPassword();
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        dismissLoadingDialog();
        // The password is read back from the input view here, so the view must still hold the
        // value that was validated.
        PayUtils.savePayPassword(binding.passwordInput.getPassWord());
        SystemUtils.hideKeyboard(this, binding.passwordInput);
        ActivityRouter.forwardActivity(this);
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String message) {
        super.onRequestFailed(request, errorCode, message);
        // Clearing the input lets the user type the password again, which leads to a new
        // validation through the change listener.
        clearPassword();
        StringUtils.isEmpty(message);
    }
}
