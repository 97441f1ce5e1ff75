/*
 * Sends an SMS verification code to the cached user's phone, checks the code the user types, then
 * moves to the screen that the type code selects. onCreate reads TYPE_CODE, TITLE and TYPE from
 * the intent, shows the phone number, starts a 60-second countdown and requests the first code at
 * once; the get-code button asks again once the countdown ends. A complete input is sent as a
 * UserCancellationRequest when the type code is "8" and as a ValidateVerifiCodeRequest otherwise,
 * and onRequestSucceeded branches on the request class. Leaving by the back key or the toolbar
 * home button posts a PayFailEvent.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.VerifyCodeActivityBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.pay.ForgetPayPwdActivity;
import cn.telvobex.feparks.function.setting.lock.LockSettingActivity;
import cn.telvobex.feparks.model.event.PayFailEvent;
import cn.telvobex.feparks.model.protocol.UserCancellationRequest;
import cn.telvobex.feparks.model.protocol.ValidateVerifiCodeRequest;
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.utils.VerifiCodeSigner;
import cn.telvobex.support.view.widget.VerifiCodeInputListener;
import de.greenrobot.event.EventBus;

/**
 * 短信验证码验证
 */
public class VerifyCodeActivity extends BaseActivity{

    private VerifyCodeActivityBinding binding;

    /**
     * The last complete code from the input view, read by submitVerifyCode.
     */
    private String selectedCode;
    private UserVO user;
    private Handler handler = new Handler();
    /**
     * Seconds counted since the countdown began; reset to 0 when it reaches countdownSeconds.
     */
    private int elapsedSeconds = 0;
    private final int countdownSeconds = 60;
    /**
     * Blocks a second submission while one is pending: it is set when input completes and cleared
     * after any request succeeds or fails, so the user can retry.
     */
    private boolean codeSubmitted = false;
    /**
     * The verification type sent to the server; it also selects the code length, the request class
     * and the screen shown after success.
     */
    private String typeCode;
    private String title;
    /**
     * Optional extra set only by createIntentWithTitleAndType; only the TYPE_CURRENCY branch reads
     * it.
     */
    private String type;

    /**
     * 验证手机号码
     */
    public static Intent createIntent(Context mContext , String typeCode){
        Intent intent = new Intent(mContext , VerifyCodeActivity.class);
        intent.putExtra("TYPE_CODE" , typeCode);
        return intent;
    }

    /**
     * 验证手机号码
     */
    public static Intent createIntentWithTitle(Context mContext , String typeCode , String title){
        // Same as createIntent, plus a TITLE extra that onCreate shows as the toolbar title.
        Intent intent = new Intent(mContext , VerifyCodeActivity.class);
        intent.putExtra("TYPE_CODE" , typeCode);
        intent.putExtra("TITLE" , title);
        return intent;
    }

    /**
     * 验证手机号码
     */

    public static Intent createIntentWithTitleAndType(Context context, String typeCode , String title, String type){
        // onCreate reads the TYPE extra; for TYPE_CURRENCY, a value of "1" launches the widget
        // event instead of the lock settings screen.
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra("TYPE_CODE" , typeCode);
        intent.putExtra("TITLE" , title);
        intent.putExtra("TYPE" , type);
        return intent;
    }

    private void onTopicLoaded() {
        binding.phoneText.setText(user.getPhone());
    }

    private void setupListeners() {
        binding.getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before the countdown starts, so repeated taps cannot send
                // several code requests; the countdown enables it again when it ends.
                binding.getCodeButton.setEnabled(false);
                requestVerifyCode();
                startCountdown();
            }
        });

        // 注销账号使用 6 位验证码，其他类型 4 位
        binding.codeInput.setup(typeCode.equals("8") ? 6 : 4, false);
        binding.codeInput.setListener(new VerifiCodeInputListener() {
            @Override
            public void onInputComplete(String code) {
                // Further completions are ignored while a submission is pending.
                if(codeSubmitted) return;
                codeSubmitted = true;
                selectedCode = code;
                submitVerifyCode();
            }
        });

    }

    private void requestVerifyCode(){
        VerifiCodeRequest verifiCodeRequest = new VerifiCodeRequest();
        verifiCodeRequest.setPhoneNo(user.getPhone());
        verifiCodeRequest.setType(typeCode);
        // A fresh random nonce for each request, set before signing so it is part of the request
        // handed to the signer.
        verifiCodeRequest.setNonce_str(PayUtils.generateRandomCode());
        String sign = VerifiCodeSigner.signVerifyRequest(this, verifiCodeRequest);
        verifiCodeRequest.setSign(sign);
        showDefaultLoading();
        sendRequest(verifiCodeRequest , Response.class);
    }

    private void submitVerifyCode() {

        if (StringUtils.isEmpty(selectedCode)) {
            ToastUtils.showToast("");
        } else {
            Request request;
            // Type code "8" sends an account cancellation request carrying the code instead of a
            // plain validation request.
            if (typeCode.equals("8")) {
                UserCancellationRequest cancellationRequest = new UserCancellationRequest();
                cancellationRequest.setPhoneNo(user.getPhone());
                cancellationRequest.setCode(selectedCode);
                cancellationRequest.setType(typeCode);
                request = cancellationRequest;
            } else {
                ValidateVerifiCodeRequest codeRequest = new ValidateVerifiCodeRequest();
                codeRequest.setPhoneNo(user.getPhone());
                codeRequest.setCode(selectedCode);
                codeRequest.setType(typeCode);
                request = codeRequest;
            }
            sendRequest(request, Response.class);
            // The loading indicator is shown after sending; onRequestSucceeded dismisses it.
            showDefaultLoading();
        }
    }

    private void startCountdown() {
        // The button is hidden, and the countdown text takes its place until the timer ends.
        binding.getCodeButton.setVisibility(View.GONE);
        binding.countdownText.setVisibility(View.VISIBLE);
        scheduleCountdownTick();
    }

    private void scheduleCountdownTick() {
        // Pending callbacks are removed first so only one tick is ever scheduled, and restarting
        // the countdown does not make it run faster.
        handler.removeCallbacks(countdownRunnable);
        handler.postDelayed(countdownRunnable, 1000);
    }

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick adds one second and the text shows 60 minus elapsedSeconds: the first
            // tick, one second in, shows 59, and the 60th tick restores the button and resets the
            // count instead of scheduling another tick.
            elapsedSeconds++;
            if (elapsedSeconds >= countdownSeconds) {
                binding.getCodeButton.setVisibility(View.VISIBLE);
                binding.getCodeButton.setEnabled(true);
                binding.countdownText.setVisibility(View.GONE);
                binding.countdownText.setText("");
                elapsedSeconds = 0;
            } else {
                binding.countdownText.setText((countdownSeconds - elapsedSeconds) + "");
                scheduleCountdownTick();
            }
        }
    };

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        dismissLoadingDialog();
        // Cleared after every successful request, including the code-sending one, so a new
        // complete input is accepted again.
        codeSubmitted = false;
        if(request instanceof VerifiCodeRequest){
            // For the code-sending request, only the server message is shown.
            ToastUtils.showToast(response.getErrorMessage());
        }else if(request instanceof ValidateVerifiCodeRequest){
            // Each type code leads to a different next screen; any type without its own branch
            // goes to LoginPasswordSetActivity.
            if (typeCode.equals(VerifiCodeRequest.TYPE_FORGET_PASSWORD)) {
                startActivity(ForgetPswActivity.createIntent(this));
            } else if (typeCode.equals(VerifiCodeRequest.TYPE_CURRENCY)) {
                if ("1".equals(type)) {
                    new WidgetEventMapper.WidgetEventBuilder(this).setItemCodeFromInt(Integer.valueOf(601)).putExtra("1", "1").launch();
                } else {
                    LockSettingActivity.start(this);
                }
            } else if (typeCode.equals(VerifiCodeRequest.TYPE_FORGET_PAY_PASSWORD)) {
                // The verified code is passed to ForgetPayPwdActivity and this screen closes; the
                // other branches leave it on the back stack.
                startActivity(ForgetPayPwdActivity.createIntent(this,((ValidateVerifiCodeRequest) request).getCode()));
                finish();
            }else{
                startActivity(LoginPasswordSetActivity.createIntent(this));
            }
        }

        // An error code of "0" counts as success: the user is logged out through UserManager and
        // clearLoginState runs; any other code shows the server message.
        if(request instanceof UserCancellationRequest){

            String errorCode = response.getErrorCode();
            if(response.getErrorCode().equals("0")){
                UserManager.getInstance().logout();
                clearLoginState();
            }else{
                ToastUtils.showToast(response.getErrorMessage());
            }

        }
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String message) {
        super.onRequestFailed(request, errorCode, message);
        // Clearing the flag after a failed request lets the user enter the code again and
        // resubmit.
        codeSubmitted = false;
    }

    @Override
    public void onBackPressed() {
        // Pressing back finishes the screen and posts a PayFailEvent, the same as the toolbar home
        // action.
        finish();
        EventBus.getDefault().post(new PayFailEvent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this , R.layout.act_verify_code);
        bindToolbar(binding, true);
        title = getIntent().getStringExtra("TITLE");
        // The title is null when the intent came from createIntent, which sets no TITLE extra.
        setTitleText(title);
        user = UserManager.getInstance().getUser();
        // The createIntent variants all set TYPE_CODE, and setupListeners and submitVerifyCode
        // call equals on it, so it must be non-null; it is read before requestVerifyCode and
        // setupListeners use it.
        typeCode = getIntent().getStringExtra("TYPE_CODE");
        type = getIntent().getStringExtra("TYPE");
        onTopicLoaded();
        // The countdown starts and the first code is requested as soon as the screen opens,
        // without waiting for a tap.
        startCountdown();
        requestVerifyCode();
        setupListeners();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                finish();
                EventBus.getDefault().post(new PayFailEvent());
                return true;
            }

        }
        return super.onOptionsItemSelected(item);
    }
}
