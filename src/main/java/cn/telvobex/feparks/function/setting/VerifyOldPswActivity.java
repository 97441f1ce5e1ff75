/*
 * Checks the user's current password on the device before allowing a change. The user name is put
 * in front of the typed text, the result is hashed, and the hash is compared, ignoring case, with
 * the password stored on the cached UserVO. A match opens ModifyPswActivity, while the
 * forgot-password link opens VerifyCodeActivity with TYPE_FORGET_PASSWORD instead. The title,
 * subtitle, hint and button text come from the BasePasswordActivity hooks.
 */
package cn.telvobex.feparks.function.setting;

import android.text.TextUtils;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.UserManager;

public class VerifyOldPswActivity extends BasePasswordActivity {

    /**
     * Set by initUser; onSubmit reads its user name and stored password.
     */
    private UserVO user;

    @Override
    protected String onTopicLoaded(){
        return getResources().getString(R.string.change_pwd);
    }

    @Override
    protected void onSubmit(View view) {
        String existPsw = user.getPassword();
        // Example: user name "u1" and input "pw" hash the string "u1pw"; both this hash and the
        // stored value are upper-cased, so letter case does not affect the match.
        String newPsw = Sha1Utils.sha1(user.getUserName() + getInputText()).toUpperCase();
        if (TextUtils.equals(newPsw, existPsw.toUpperCase())) {
            startActivity(ModifyPswActivity.createIntent(this));
        } else {
            ToastUtils.showToast("");
        }
    }

    @Override
    protected String getSubtitle() {
        return getResources().getString(R.string.type_verify_password);
    }

    @Override
    protected String getButtonText() {
        return getResources().getString(R.string.next);
    }

    @Override
    protected String getInputHint() {
        return getString(R.string.tpye_old_pwd);
    }

    @Override
    protected void initUser() {
        user = UserManager.getInstance().getUser();
    }

    @Override
    protected void setupExtra() {
        // The link is made visible here and sends the user to SMS verification with the
        // forget-password type.
        binding.forgetPasswordText.setVisibility(View.VISIBLE);
        binding.forgetPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(VerifyCodeActivity.createIntent(VerifyOldPswActivity.this , VerifiCodeRequest.TYPE_FORGET_PASSWORD));
            }
        });
    }
}
