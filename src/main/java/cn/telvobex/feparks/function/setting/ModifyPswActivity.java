/*
 * Password-change screen built on BasePasswordActivity, which supplies the inherited binding, the
 * single input read by getInputText and the submit flow that calls onSubmit. This subclass fills
 * in the title, subtitle, button text and hint. In initUser it caches the user and shows a
 * forgot-password link that opens VerifyCodeActivity in forget-password mode. onSubmit sends an
 * UpdatePasswordRequest, and on success the new hash and login time are saved and
 * SysSettingActivity is started.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.UpdatePasswordRequest;
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.UserManager;

public class ModifyPswActivity extends BasePasswordActivity {

    /**
     * Set only in initUser; onSubmit and onRequestSucceeded dereference it, so initUser must have
     * run first.
     */
    private UserVO user;

    public static Intent createIntent(Context context) {
        return new Intent(context, ModifyPswActivity.class);
    }

    @Override
    protected String onTopicLoaded() {
        return getResources().getString(R.string.change_pwd);
    }

    @Override
    protected void onSubmit(View button) {
        // Only emptiness is checked here. No old password is typed on this screen, because the one
        // stored on the cached user is sent.
        if (TextUtils.isEmpty(getInputText())) {
            ToastUtils.showToast(R.string.input_new_password);
            return;
        }

        showDefaultLoading();
        String openKey = user.getUserName();
        String oldPassword = user.getPassword();
        UpdatePasswordRequest updatePasswordRequest = new UpdatePasswordRequest();
        updatePasswordRequest.setOpenKey(openKey);
        updatePasswordRequest.setOldpassword(oldPassword);
        // Same scheme as ModifyPasswordActivity.submit: SHA-1 of the user name followed by the
        // typed text.
        updatePasswordRequest.setNewpassword(Sha1Utils.sha1(openKey + getInputText()));
        sendRequest(updatePasswordRequest, Response.class);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (request instanceof UpdatePasswordRequest) {
            UpdatePasswordRequest updatePasswordRequest = (UpdatePasswordRequest) request;
            // The saved password is the hash taken from the request, so a later change sends it as
            // the old password.
            user.setPassword(updatePasswordRequest.getNewpassword());
            user.setLoginTime(System.currentTimeMillis() + "");
            UserManager.getInstance().saveUser(user);
            ToastUtils.showToast(R.string.update_succ);
        }
        // SysSettingActivity is started after every successful request, and this activity is not
        // finished here.
        startActivity(SysSettingActivity.newIntent(ModifyPswActivity.this));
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
        return getString(R.string.input_new_password);
    }

    @Override
    protected void setupExtra() {

    }

    @Override
    protected void initUser() {
        user = UserManager.getInstance().getUser();
        // The link is hidden until this call makes it visible, so it appears only on this
        // subclass's screen.
        binding.forgetPasswordText.setVisibility(View.VISIBLE);
        binding.forgetPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(VerifyCodeActivity.createIntent(ModifyPswActivity.this, VerifiCodeRequest.TYPE_FORGET_PASSWORD));
            }
        });
    }
}
