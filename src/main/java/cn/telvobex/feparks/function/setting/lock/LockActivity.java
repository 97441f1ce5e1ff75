/*
 * Gesture unlock screen. The lock view hands each entered pattern to verifyPassword, which hashes
 * it with Sha1Utils, encrypts it with PayUtils and compares the result with the value
 * LockSettingActivity stored. A match finishes the activity. Five misses show the mask and start a
 * once-per-second countdown on the main-thread Handler, which hides the mask and restores five
 * attempts when it reaches zero. Back is blocked while the lock is enabled, and goLogin logs out
 * instead.
 */
package cn.telvobex.feparks.function.setting.lock;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.LockActivityBinding;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.StringUtils;

/**
 * 解锁界面
 */
public class LockActivity extends BaseActivity {

    private LockActivityBinding binding;
    /**
     * Goes down by one on each wrong pattern and is reset to 5 only when the countdown finishes.
     */
    private int remainingAttempts = 5;
    private int countdownSeconds = 30;


    private Handler handler = new Handler();
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The next tick is posted before the zero check, so at zero removeCallbacks has to
            // cancel that tick. Example: the first tick, 100 ms after the fifth miss, shows 29,
            // and the tick that reaches 0 resets both counters and stops.
            handler.postDelayed(this, 1000);
            countdownSeconds--;
            showMessage("密码错误，请" + countdownSeconds + "秒后重新输入");

            if (countdownSeconds <= 0) {
                countdownSeconds = 30;
                remainingAttempts = 5;// 倒计时结束，重置剩余尝试次数

                binding.maskView.setVisibility(View.GONE);
                binding.tipText.setVisibility(View.INVISIBLE);
                handler.removeCallbacks(countdownTask); // 停止倒数计时任务
            }
        }
    };


    public static Intent newIntent(Context context) {
        return new Intent(context, LockActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColorCompat(Color.WHITE);
        binding = DataBindingUtil.setContentView(this, R.layout.lock_activity);
        // Verification runs only when this extra is false, so with it true every pattern is
        // ignored.
        boolean isUpdate = getIntent().getBooleanExtra("is_update_pwd", false);
        binding.maskView.setOnClickListener(LockActivity::onViewClick);
        binding.lockView.setCallBack(psw -> verifyPassword(isUpdate, psw));
    }

    private void showMessage(String message) {
        binding.tipText.setText(message);
        binding.tipText.setVisibility(View.VISIBLE);
    }


    // 锁定期间只拦截点击，不做处理
    private static void onViewClick(View v) {
    }

    private void verifyPassword(boolean isUpdate, String psw) {
        boolean isSettingPwd = PreferenceHelper.getInstance().get(
                "ISSETTING_LOCK_PASSWORD", false);
        // With no lock password set nothing happens, and an empty stored value never matches.
        if (isSettingPwd && !isUpdate) {
            String key = PreferenceHelper.getInstance().get("[B@1590756",
                    "");
            if (StringUtils.isNotEmpty(key) && key.equals(PayUtils
                    .encryptPayData(Sha1Utils.sha1(psw)))) {
                finish();
            } else {
                remainingAttempts--;
                showMessage("密码错误，" + remainingAttempts + "次后将锁定");
                if (remainingAttempts <= 0) {
                    // 禁用其他操作或者显示相应的提示信息
                    binding.maskView.setVisibility(View.VISIBLE);
                    // While the countdown runs, the mask takes clicks through its empty listener.
                    handler.postDelayed(countdownTask, 100);
                }
            }
        }
    }

    /**
     * Takes a View, the form that a layout onClick attribute expects.
     */
    public void goLogin(View view) {
        logout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it cannot touch the binding after the activity is
        // destroyed.
        handler.removeCallbacks(countdownTask);
    }

    @Override
    public void onBackPressed() {
        boolean isSettingPwd = PreferenceHelper.getInstance().get(
                "ISSETTING_LOCK_PASSWORD", false);
        if (isSettingPwd) {
            return;
        }
        super.onBackPressed();

    }
}
