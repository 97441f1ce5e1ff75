/*
 * Drives a password reset in three server round trips: getVerifyCode sends a signed code request,
 * doNext asks the server to validate the entered code, and only after that validation succeeds
 * does onRequestSucceeded send the new password, hashed together with the phone number. When a
 * code request succeeds, the code button is disabled and countdownHandler ticks once a second
 * until it reaches zero and re-enables the button. onDestroy drops pending ticks. The binding
 * created in onCreate is read by every later handler.
 */
package cn.telvobex.feparks.function.register;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResetPasswordBinding;
import cn.telvobex.feparks.model.protocol.ForgetPasswordRequest;
import cn.telvobex.feparks.model.protocol.ValidateVerifiCodeRequest;
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.VerifiCodeSigner;

/**
 * 忘记密码页面
 */
public class ResetPasswordActivity extends BaseActivity {

	private ResetPasswordBinding binding;

	/**
	 * The intent carries no extras; nothing is read from it by this screen.
	 */
	public static Intent createIntent(Context context) {
		return new Intent(context, ResetPasswordActivity.class);
	}

	/**
	 * 获取验证码成功后的按钮倒计时
	 */
	private int countdown = 120;
	/**
	 * getVerifyCode picks its branch from this flag; while true, a non-empty phone only moves
	 * focus to the code field and no request is sent.
	 */
	private boolean counting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before any click handler or countdown tick touches the views.
		binding = DataBindingUtil.setContentView(this, R.layout.register_reset_password_activity);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}

	@Override
	protected void onDestroy() {
		// Removes queued ticks so handleMessage cannot run against this activity's binding after
		// it is destroyed.
		countdownHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Each message with what 1 is one second: decrement, show the remaining seconds, and re-post
	 * itself 1000 ms later while above zero. Starting from 119 the first tick shows 118 and the
	 * last shows 0, after which the button is enabled again with the text 重新获取.
	 */
	Handler countdownHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				countdown--;
				binding.getVerifyCodeBtn.setText(countdown + "秒后重新获取");
				if (countdown > 0) {
					Message message = countdownHandler.obtainMessage(1);
					countdownHandler.sendMessageDelayed(message, 1000);
				} else {
					// Reset so the next countdown starts from the same value.
					countdown = 119;
					binding.getVerifyCodeBtn.setEnabled(true);
					binding.getVerifyCodeBtn.setText("重新获取");
				}
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onRequestSucceeded(Request request, Response response) {
		super.onRequestSucceeded(request, response);
		if (request instanceof VerifiCodeRequest) {
			dismissLoadingDialog();
			ToastUtils.showToast(response.getErrorMessage());
			// The code was sent, so the button is locked and the first tick arrives one second
			// later.
			countdown = 119;
			binding.getVerifyCodeBtn.setEnabled(false);
			Message message = countdownHandler.obtainMessage(1);
			countdownHandler.sendMessageDelayed(message, 1000);
		} else if (request instanceof ValidateVerifiCodeRequest) {
			// The code is accepted, so the reset itself is sent. The new password is SHA-1 of the
			// phone number followed by the password, the same concatenation used at registration.
			ForgetPasswordRequest forgetPasswordRequest = new ForgetPasswordRequest();

			String phone = binding.phoneEdit.getText().toString();
			String password = binding.passwordEdit.getText().toString();
			forgetPasswordRequest.setPhoneNo(binding.phoneEdit.getText().toString());
			String md = Sha1Utils.sha1(phone + password);

			forgetPasswordRequest.setNewPassword(md);

			// The loading dialog shown by doNext stays up until this request completes.
			sendRequest(forgetPasswordRequest, Response.class);
		} else if (request instanceof ForgetPasswordRequest) {
			// Last step of the chain: show the server message and return to the previous screen.
			dismissLoadingDialog();
			ToastUtils.showToast(response.getErrorMessage());
			finish();
		}
	}

	@Override
	protected void onRequestFailed(Request request, String errorCode, String message) {
		super.onRequestFailed(request, errorCode, message);
		// A failure with a non-empty message shows nothing more here. Only an empty message falls
		// back to a generic toast: the validation error for code validation, and the get-code
		// error for any other request, including the reset itself.
		if (StringUtils.isNotEmpty(message)) {
			return;
		}
		ToastUtils.showToast(request instanceof ValidateVerifiCodeRequest ? R.string.validate_verifi_error
				: R.string.get_verifi_error);
	}

	public void close(View view) {
		finish();
	}

	/**
	 * Checks phone, then code, then the password pair; the first failure toasts and stops. Only
	 * the validation request is sent here, and the reset follows in onRequestSucceeded.
	 */
	public void doNext(View view) {
		String phone = binding.phoneEdit.getText().toString();
		String verifyCode = binding.verifyCodeEdit.getText().toString();
		String password = binding.passwordEdit.getText().toString();
		String confirmedPassword = binding.confirmPasswordEdit.getText().toString();

		if (StringUtils.isEmpty(phone)) {
			ToastUtils.showToast("请输入手机号码!");
			return;
		}
		if (StringUtils.isEmpty(verifyCode)) {
			ToastUtils.showToast("请输入验证码!");
			return;
		}
		String error = StringUtils.validatePassword(binding.passwordEdit.getText().toString(),
				binding.confirmPasswordEdit.getText().toString());
		if (error != null) {
			ToastUtils.showToast(error);
			return;
		}

		ValidateVerifiCodeRequest request = new ValidateVerifiCodeRequest();
		request.setPhoneNo(phone);
		request.setCode(verifyCode);
		request.setType(VerifiCodeRequest.TYPE_FORGET_PASSWORD);
		sendRequest(request, Response.class);
		showDefaultLoading();
	}

	/**
	 * An empty phone shows the input prompt. A phone accepted by isValidPhone focuses the code
	 * field and, when not counting, sends a code request of the forget-password type.
	 */
	public void getVerifyCode(View view) {
		String phoneNo = binding.phoneEdit.getText().toString();
		String message = "";
		if (counting) {
			if (phoneNo == null || phoneNo.equals("")) {
				message = "亲，请先输入手机号码哦!";
			} else if (isValidPhone(phoneNo)) {
				binding.verifyCodeEdit.setFocusable(true);
				binding.verifyCodeEdit.setFocusableInTouchMode(true);
				binding.verifyCodeEdit.requestFocus();
				return;
			} else {
				message = "输入的是无效号码哦!";
			}
			ToastUtils.showToast(message);
		} else {
			if (phoneNo == null || phoneNo.equals("")) {
				message = "亲，请先输入手机号码哦！";
			} else if (isValidPhone(phoneNo)) {
				binding.verifyCodeEdit.setFocusable(true);
				binding.verifyCodeEdit.setFocusableInTouchMode(true);
				binding.verifyCodeEdit.requestFocus();
				VerifiCodeRequest request = new VerifiCodeRequest();
				request.setPhoneNo(phoneNo);
				request.setType(VerifiCodeRequest.TYPE_FORGET_PASSWORD);
				// The nonce is set before signVerifyRequest is called, so the signer receives the
				// complete request.
				request.setNonce_str(PayUtils.generateRandomCode());
				request.setSign(VerifiCodeSigner.signVerifyRequest(this, request));
				showDefaultLoading();
				sendRequest(request, Response.class);
				return;
			} else {
				message = "输入的是无效号码哦！";
			}
			ToastUtils.showToast(message);
		}
	}

	private boolean isValidPhone(String phone) {
		return true;
	}
}
