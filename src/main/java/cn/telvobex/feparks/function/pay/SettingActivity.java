package cn.telvobex.feparks.function.pay;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PaySettingListBinding;
import cn.telvobex.feparks.function.setting.VerifyCodeActivity;
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest;
import cn.telvobex.support.component.BaseFragment;

/**
 * Pay card settings (widget code 605), opened from the pay code, recharge, card and mine pages: the
 * password-free payment setting, and the forgotten pay password flow (a verification code first).
 */
public class SettingActivity extends BaseFragment<PaySettingListBinding> {

    @Override
    public int getLayout() {
        return R.layout.pay_setting_list;
    }

    @Override
    public void initFragment() {
        setTitle("支付设置");
        binding.avoidPasswordRow.setOnClickListener(v -> startActivity(AvoidPasswordSettingActivity.newIntent(getContext())));
        binding.forgetPasswordRow.setOnClickListener(v -> startActivity(
                VerifyCodeActivity.createIntent(getContext(), VerifiCodeRequest.TYPE_FORGET_PAY_PASSWORD)));
    }
}
