/*
 * Sets the first login password. onSubmit checks the length of the input, then sends an
 * InitPasswordRequest carrying the SHA-1 hash of the user name joined with the password. On
 * success, that hash is saved to the cached user and a toast confirms it, while the screen stays
 * open.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.InitPasswordRequest;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.UserManager;

/**
 * 设置登录密码
 */
public class LoginPasswordSetActivity extends BasePasswordActivity {

    private UserVO user;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginPasswordSetActivity.class);
    }

    @Override
    protected String onTopicLoaded() {
        return getString(R.string.login_set_password);
    }

    @Override
    protected void onSubmit(View view) {
        // Fewer than 6 characters is rejected, so "abc12" shows the toast and "abc123" is
        // accepted.
        if(binding.passwordEt.getText().toString().length() < 6){
            ToastUtils.showToast("请设置6位以上的密码");
            return;
        }

        InitPasswordRequest request = new InitPasswordRequest();
        String password = binding.passwordEt.getText().toString();
        // Hashes the user name followed by the password, the same scheme ForgetPswActivity uses.
        request.setPassword(Sha1Utils.sha1(user.getUserName() + password));
        sendRequest(request, Response.class);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);

        if (request instanceof InitPasswordRequest) {
            InitPasswordRequest changePasswordRequest = (InitPasswordRequest) request;
            // Stores the hash taken from the sent request, so the local copy matches what the
            // server received.
            user.setPassword(changePasswordRequest.getPassword());
            UserManager.getInstance().saveUser(user);

            Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected String getSubtitle() {
        return getString(R.string.set_six_up_password);
    }

    @Override
    protected String getButtonText() {
        return getString(R.string.finish);
    }

    @Override
    protected String getInputHint() {
        return getString(R.string.type_login_password);
    }

    @Override
    protected void initUser() {
        user = UserManager.getInstance().getUser();
    }

    @Override
    protected void setupExtra() {

    }
}
