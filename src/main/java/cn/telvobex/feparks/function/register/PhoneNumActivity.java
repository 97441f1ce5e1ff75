/*
 * Runs the phone step of registration. getVerifyCode sends a signed request for a verification
 * code, and its reply starts a 119-second countdown on the button through the handler. doNext
 * sends the entered code for validation; on success it opens UserInfoActivity with the phone
 * number and finishes. Both requests share onRequestSucceeded and onRequestFailed, which tell them
 * apart by request class.
 */
package cn.telvobex.feparks.function.register;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PhoneNumBinding;
import cn.telvobex.feparks.model.protocol.ValidateVerifiCodeRequest;
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.VerifiCodeSigner;

public class PhoneNumActivity extends BaseActivity {

    private PhoneNumBinding binding;
    /**
     * Seconds left before the code button is re-enabled. onRequestSucceeded sets it to 119 before
     * the first tick, so the initial 120 is never shown.
     */
    private int countdown = 120;
    /**
     * Chooses the forgot-password type in doNext. When true, getVerifyCode only focuses the code
     * field and sends nothing.
     */
    private boolean isForgetPassword = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, PhoneNumActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.register_phonenum_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so none runs against the binding after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private boolean validatePhone(String phone) {
        // 暂不校验号码格式
        return true;
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        Log.d("dd", "验证码请求成功!");
        dismissLoadingDialog();
        // The phone number is read when the reply arrives, so it is whatever the field holds at
        // that moment.
        String phoneNum = binding.phoneEdit.getText().toString();
        if (request instanceof VerifiCodeRequest) {
            ToastUtils.showToast(response.getErrorMessage());
            // Example: the count is 119 here, the first tick a second later shows 118, and the
            // button returns after about 119 seconds, when the count reaches 0.
            countdown = 119;
            binding.verifyCodeButton.setEnabled(false);
            Message message = handler.obtainMessage(1);
            handler.sendMessageDelayed(message, 1000);
        } else if (request instanceof ValidateVerifiCodeRequest) {
            startActivity(UserInfoActivity.createIntent(this, phoneNum));
            finish();
        }
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String errorMessage) {
        super.onRequestFailed(request, errorCode, errorMessage);
        // A non-empty server message ends handling here; the fixed toasts below are only the
        // fallback when the server gave none.
        if (StringUtils.isNotEmpty(errorMessage)) return;
        if (request instanceof ValidateVerifiCodeRequest) {
            ToastUtils.showToast(R.string.validate_verifi_error);
        } else {
            ToastUtils.showToast(R.string.get_verifi_error);
        }
    }

    public void close(View v) {
        finish();
    }

    public void showLicense(View v) {
    }

    public void doNext(View v) {
        String phoneNum = binding.phoneEdit.getText().toString();
        String verifyCord = binding.codeEdit.getText().toString();
        ValidateVerifiCodeRequest request = new ValidateVerifiCodeRequest();
        request.setPhoneNo(phoneNum);
        request.setCode(verifyCord);
        // An empty code stops before any request is sent, and the request built above is
        // discarded.
        if (verifyCord == null || verifyCord.equals("")) {
            ToastUtils.showToast("请输入手机验证码哦，亲！");
        } else {
            request.setType(isForgetPassword ? VerifiCodeRequest.TYPE_FORGET_PASSWORD : VerifiCodeRequest.TYPE_REGISTER);
            showDefaultLoading();
            sendRequest(request, Response.class);
        }
    }

    public void getVerifyCode(View v) {
        String phoneNum = binding.phoneEdit.getText().toString();
        if (isForgetPassword) {
            if (phoneNum != null && !phoneNum.equals("")) {
                if (validatePhone(phoneNum)) {
                    binding.codeEdit.setFocusable(true);
                    binding.codeEdit.setFocusableInTouchMode(true);
                    binding.codeEdit.requestFocus();
                } else {
                    ToastUtils.showToast("输入的是无效号码哦!");
                }
            } else {
                ToastUtils.showToast("亲，请先输入手机号码哦！");
            }
        } else {
            if (phoneNum != null && !phoneNum.equals("")) {
                if (validatePhone(phoneNum)) {
                    binding.codeEdit.setFocusable(true);
                    binding.codeEdit.setFocusableInTouchMode(true);
                    binding.codeEdit.requestFocus();
                    // Only this path sends a code request, and it is always typed TYPE_REGISTER.
                    VerifiCodeRequest verifiCodeRequest = new VerifiCodeRequest();
                    verifiCodeRequest.setPhoneNo(phoneNum);
                    verifiCodeRequest.setType(VerifiCodeRequest.TYPE_REGISTER);
                    String randomCode = PayUtils.generateRandomCode();
                    // The nonce is set before signing, so the signature is computed over the
                    // request with its nonce in place.
                    verifiCodeRequest.setNonce_str(randomCode);
                    String sign = VerifiCodeSigner.signVerifyRequest(this, verifiCodeRequest);
                    verifiCodeRequest.setSign(sign);
                    showDefaultLoading();
                    sendRequest(verifiCodeRequest, Response.class);
                } else {
                    ToastUtils.showToast("输入的是无效号码哦!");
                }
            } else {
                ToastUtils.showToast("亲，请先输入手机号码哦！");
            }
        }
    }


    /**
     * Drives the countdown. Each message 1 lowers the count, updates the label and schedules the
     * next tick 1000 ms later. When the count reaches 0, the button is enabled, relabelled and the
     * count reset to 119.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                countdown--;
                binding.verifyCodeButton.setText(countdown + "秒后重新获取");
                if (countdown > 0) {
                    Message nextMessage = handler.obtainMessage(1);
                    handler.sendMessageDelayed(nextMessage, 1000);
                } else {
                    countdown = 119;
                    binding.verifyCodeButton.setEnabled(true);
                    binding.verifyCodeButton.setText("重新获取");
                }
            }
            super.handleMessage(msg);
        }

        ;
    };
}
