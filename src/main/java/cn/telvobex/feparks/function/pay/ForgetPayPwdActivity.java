/*
 * Resets the payment password. The phone shown and sent depends on the user type. getVerifyCode
 * sends a signed verification-code request, and its success starts a one-second Handler countdown
 * that locks the button. changePwd sends the SHA-1 of the new password together with a
 * verification code; a code passed in the intent overrides the typed one. On success the entered
 * password is saved locally through PayUtils and the screen closes. onDestroy drops pending
 * countdown messages.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ForgetPayPwdBinding;
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest;
import cn.telvobex.feparks.model.protocol.pay.ForgetPayPwdRequest;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.utils.VerifiCodeSigner;

/**
 * 支付页面忘记密码页面
 */

public class ForgetPayPwdActivity extends BaseActivity {

    private ForgetPayPwdBinding binding;
    /**
     * Seconds left on the resend button. It is reset to 119 when a code is sent, so the first tick
     * shows 118 and the initial 120 is never displayed.
     */
    private int countdown = 120;
    String phone;
    /**
     * Optional code from the intent; when non-empty it replaces whatever the user typed.
     */
    private String code;

    /**
     * Builds the launch intent; code may be null, in which case the typed code is used.
     */
    public static Intent createIntent(Context context, String code) {
        Intent intent = new Intent(context, ForgetPayPwdActivity.class);
        intent.putExtra("CODE", code);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_forget_password_activity);
        bindToolbar(binding, true);
        setToolbarTitle(getString(R.string.forget_pay_password), null);
        onTopicLoaded();
    }

    private void onTopicLoaded() {
        binding.cardNoText.setText(PayUtils.getCardNo());
        phone = UserManager.getInstance().getUser().getUserName();
        // User type "0" uses the user name as the phone; every other type uses the phone field.
        if (!"0".equals(UserManager.getInstance().getUser().getUserType())) {
            phone = UserManager.getInstance().getUser().getPhone();
        }
        binding.phoneText.setText(phone);
        code = getIntent().getStringExtra("CODE");
    }


    @Override
    protected void onRequestSucceeded(Request request, Response responce) {
        super.onRequestSucceeded(request, responce);

        if (request instanceof ForgetPayPwdRequest) {
            // Stores the raw entered password, not the SHA-1 value that was sent.
            PayUtils.savePayPassword(binding.payPasswordView.getPassWord());
            ToastUtils.show("设置成功");
            finish();
        } else if (request instanceof VerifiCodeRequest) {
            // Closes the loading dialog opened in getVerifyCode.
            dismissLoadingDialog();
            ToastUtils.show("已经发送验证码到" + phone + " 请查收");
            countdown = 119;
            // Stays disabled until the countdown reaches zero. getVerifyCode already cleared
            // clickable.
            binding.getCodeButton.setEnabled(false);
            Message mesage = timerHandler.obtainMessage(1);
            timerHandler.sendMessageDelayed(mesage, 1000);
        }
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String message) {
        super.onRequestFailed(request, errorCode, message);
        // Both flags are restored because getVerifyCode cleared clickable before sending.
        if (request instanceof VerifiCodeRequest) {
            binding.getCodeButton.setEnabled(true);
            binding.getCodeButton.setClickable(true);
            binding.getCodeButton.setText("重新获取");
        }
    }

    public void changePwd(View v) {
        // Passwords shorter than six characters stop here with an error toast.
        if (binding.payPasswordView.getPassWord().length() < 6) {
            ToastUtils.show(getString(R.string.error_pay_password_less));
            return;
        }
        ForgetPayPwdRequest request = new ForgetPayPwdRequest();
        // The server receives the SHA-1 of the password, never the plain text.
        request.setNewpaypassword(Sha1Utils.sha1(binding.payPasswordView.getPassWord()));
        request.setVerifiCode(binding.verifyCodeEdit.getText().toString());
        // A non-empty intent code overrides the typed code set just above.
        if (StringUtils.isNotEmpty(code)) {
            request.setVerifiCode(code);
        }

        request.setPhoneNo(phone);
        request.setCard_no(PayUtils.getCardNo());
        sendRestRequestHttps(request, Response.class);
    }

    public void getVerifyCode(View v) {
        // Blocks repeat taps until the request fails or the countdown ends.
        v.setClickable(false);
        SystemUtils.showKeyboardDelayed(this, binding.verifyCodeEdit);
        VerifiCodeRequest request = new VerifiCodeRequest();
        request.setPhoneNo(phone);
        UserVO user = UserManager.getInstance().getUser();
        request.setUsertype(user.getUserType());
        request.setUsername(user.getUserName());
        request.setType(VerifiCodeRequest.TYPE_FORGET_PAY_PASSWORD);
        request.setNonce_str(PayUtils.generateRandomCode());
        // The sign is set after every other field, so any field the signer reads is already
        // filled.
        request.setSign(VerifiCodeSigner.signVerifyRequest(this, request));
        showDefaultLoading();
        sendRequest(request, Response.class);
    }

    /**
     * Created during activity construction, so it uses the looper of the thread building the
     * activity. Message 1 is one countdown tick.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                countdown--;
                binding.getCodeButton.setText(countdown + "秒后重新获取");
                // At zero the counter is reset and the button is re-enabled with a retry label;
                // otherwise the next tick is scheduled one second later.
                if (countdown > 0) {
                    Message mesage = timerHandler.obtainMessage(1);
                    timerHandler.sendMessageDelayed(mesage, 1000);
                } else {
                    countdown = 119;
                    binding.getCodeButton.setEnabled(true);
                    binding.getCodeButton.setClickable(true);
                    binding.getCodeButton.setText("重新获取");
                }
            }
            super.handleMessage(msg);
        }
    };

    public void payPswShow(View view) {
        // Toggles the button's selected state and mirrors it as password visibility.
        view.setSelected(!view.isSelected());
        binding.payPasswordView.setPasswordVisibility(view.isSelected());
    }

    @Override
    protected void onDestroy() {
        // Removes queued ticks so none touch the binding after the activity is gone.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
