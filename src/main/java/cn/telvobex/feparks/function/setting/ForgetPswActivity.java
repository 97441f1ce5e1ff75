/*
 * Resets the user's password. The subclass hooks of BasePasswordActivity supply the texts and load
 * the current user. onSubmit sends an UpdatePasswordRequest built from the user name, the stored
 * password and a SHA-1 hash of the user name joined with the new input. On success, the hashed
 * password and the login time are saved to the cached user, and the settings screen opens.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.UpdatePasswordRequest;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.UserManager;

/**
 * 重置密码
 */
public class ForgetPswActivity extends BasePasswordActivity {

    private UserVO user;

    public static Intent createIntent(Context context) {
        return new Intent(context, ForgetPswActivity.class);
    }

    @Override
    protected String onTopicLoaded() {
        return getResources().getString(R.string.forget_pwd);
    }

    @Override
    protected void onSubmit(View view) {
        // An empty field gives a toast with the input prompt and sends nothing.
        if (TextUtils.isEmpty(getInputText())) {
            ToastUtils.showToast(R.string.input_new_password);
            return;
        }
        showDefaultLoading();
        // The stored password goes out as the old password. The new one is sha1(username + input),
        // for example user "u1" with input "abc123" sends sha1("u1abc123").
        String username = user.getUserName();
        String oldPassword = user.getPassword();
        UpdatePasswordRequest request = new UpdatePasswordRequest();
        request.setOpenKey(username);
        request.setOldpassword(oldPassword);
        request.setNewpassword(Sha1Utils.sha1(username + getInputText()));
        sendRequest(request, Response.class);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (request instanceof UpdatePasswordRequest) {
            UpdatePasswordRequest changePasswordRequest = (UpdatePasswordRequest) request;
            // The hash is read back from the sent request, so the saved password matches what the
            // server received. The login time is the current time in milliseconds, stored as a
            // string.
            user.setPassword(changePasswordRequest.getNewpassword());
            user.setLoginTime(System.currentTimeMillis() + "");
            UserManager.getInstance().saveUser(user);
            ToastUtils.showToast(R.string.update_succ);
        }
        // The settings screen opens after any successful request, not only an
        // UpdatePasswordRequest.
        startActivity(SysSettingActivity.newIntent(this)); //跳转到设置页面
    }

    @Override
    protected String getSubtitle() {
        return getResources().getString(R.string.set_six_up_password);
    }

    @Override
    protected String getButtonText() {
        return getResources().getString(R.string.finish);
    }

    @Override
    protected String getInputHint() {
        return getResources().getString(R.string.input_new_password);
    }

    @Override
    protected void initUser() {
        user = UserManager.getInstance().getUser();
    }

    @Override
    protected void setupExtra() {

    }
}
