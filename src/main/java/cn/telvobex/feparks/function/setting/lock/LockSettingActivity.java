/*
 * Security settings screen where the user turns the gesture lock on or off and records a new
 * pattern. Turning the switch off clears the enabled flag and the stored pattern value, while
 * turning it on only shows the pattern area. A pattern is saved only after it is drawn the same
 * way twice. canNext keeps the first entry in strLockPwd and compares the second with it. On a
 * match it stores the enabled flag and the hashed, encrypted pattern that LockActivity checks,
 * posts FinishEvent2 and closes. canCheck forwards the lock view's progress to the indicator.
 */
package cn.telvobex.feparks.function.setting.lock;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.LockSettingBinding;
import cn.telvobex.feparks.function.setting.dialog.EditDialogFragment;
import cn.telvobex.feparks.model.event.FinishEvent2;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.StringUtils;

import de.greenrobot.event.EventBus;

public class LockSettingActivity extends BaseActivity {
    private EditDialogFragment lockHelper;
    private LockSettingBinding binding;

    public static void start(Context context){
        context.startActivity(new Intent(context,LockSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.lock_setting_activity);
        bindToolbar(binding,true);
        setTitleText(getString(R.string.sz_aqsz));
        initViews();
    }

    /**
     * The switch and the pattern area start from the saved enabled flag.
     */
    private void initViews() {
        boolean isSettingPwd = PreferenceHelper.getInstance().get(
                "ISSETTING_LOCK_PASSWORD", false);
        if (isSettingPwd) {
            binding.lockSwitch.setChecked(true);
            binding.lockLayout.setVisibility(View.VISIBLE);
        } else {
            binding.lockSwitch.setChecked(false);
            binding.lockLayout.setVisibility(View.GONE);
        }
        binding.lockSwitch.setOnClickListener(this::onSwitchClick);
        binding.lockView.setCallBack(this::canNext);
        binding.lockView.setCallBack1(this::canCheck);
    }

    private void onSwitchClick(View view) {
        // 手势密码开关是否打开
        if (binding.lockSwitch.isChecked()) {
            binding.lockLayout.setVisibility(View.VISIBLE);
        } else {
            binding.lockLayout.setVisibility(View.GONE);
            PreferenceHelper.getInstance().put(
                    "ISSETTING_LOCK_PASSWORD", false);
            PreferenceHelper.getInstance().put("[B@1590756",
                    "");
        }
    }


    /**
     * Empty means no first pattern has been accepted yet. It is not cleared after a mismatched
     * confirmation, so the user retries the confirmation against the same first pattern.
     */
    private String strLockPwd = "";

    private void canNext(String pwd) {
        if (StringUtils.isEmpty(strLockPwd)) {
            // The first pattern needs at least four characters, and a shorter one is rejected and
            // the indicator is reset.
            if (3 < pwd.length()) {
                strLockPwd = pwd;
                binding.tipText.setText(getResources().getString(
                        R.string.lock_confirm));
                binding.tipText.setTextColor(getResources().getColor(
                        R.color.color_18191a));
            } else {
                strLockPwd = "";
                binding.tipText.setText(getResources().getString(
                        R.string.lock_first_tip_num));
                binding.tipText.setTextColor(getResources().getColor(R.color.red_error));
                binding.lockIndicator.reset();
            }
        } else {
            if (strLockPwd.equals(pwd)) {
                binding.tipText.setText(getResources().getString(
                        R.string.lock_first_tip));
                binding.tipText.setTextColor(getResources().getColor(
                        R.color.color_18191a));
                ToastUtils
                        .show(getResources().getString(R.string.lock_setting_success));
                // 密码设置成功，返回上一页面
                PreferenceHelper.getInstance().put(
                        "ISSETTING_LOCK_PASSWORD", true);
                PreferenceHelper.getInstance().put("[B@1590756",
                        PayUtils.encryptPayData(Sha1Utils.sha1(pwd)));
                // LockTipActivity finishes when it receives this event.
                EventBus.getDefault().post(new FinishEvent2());
                finish();
            } else {
                binding.tipText.setText(getResources().getString(
                        R.string.lock_error_tip));
                binding.tipText.setTextColor(getResources().getColor(R.color.red_error));
                binding.lockIndicator.reset();
            }

        }
    }

    private void canCheck(int dis) {
        // Passes the lock view's value straight to the indicator.
        binding.lockIndicator.setDate(dis);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lockHelper != null) {
            lockHelper = null;
        }
    }
}
