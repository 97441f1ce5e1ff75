/*
 * Builds its screen in code: a radio group of the yuan limits in LIMITS_YUAN, with the current
 * stored limit pre-checked. On submit it sends an UpdateMaxPayRequest carrying the chosen limit in
 * cents, a fresh nonce and a signature keyed by the stored pay password. On success it saves the
 * sent maxpay through PayUtils.saveVerifyCode, turns password-free payment on and closes.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.telvobex.feparks.model.protocol.pay.UpdateMaxPayRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;

/**
 * Changes the password-free payment limit, opened from AvoidPasswordSettingActivity: the user picks
 * 50, 100 or 200 yuan a payment, updateMaxPay is sent signed like the setting page sends it, and
 * the new limit (in cents) is kept for the pay pages.
 */
public class UpdateAvoidPasswordActivity extends BaseActivity {
    /**
     * Option order fixes the radio ids: index i gets id i + 1, and submit maps the id back with id
     * - 1.
     */
    private static final int[] LIMITS_YUAN = {50, 100, 200};

    private RadioGroup limitGroup;

    public static Intent newIntent(Context context) {
        return new Intent(context, UpdateAvoidPasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("免密支付额度");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        limitGroup = new RadioGroup(this);
        // The stored limit is in cents, so "10000" gives 100 and pre-checks the second option; a
        // value matching no option leaves nothing checked.
        int current = StringUtils.parseInt(PayUtils.getPayLimit()) / 100;
        for (int i = 0; i < LIMITS_YUAN.length; i++) {
            RadioButton option = new RadioButton(this);
            option.setId(i + 1);
            option.setText(LIMITS_YUAN[i] + "元/笔");
            limitGroup.addView(option);
            if (LIMITS_YUAN[i] == current) {
                limitGroup.check(option.getId());
            }
        }
        content.addView(limitGroup);
        Button submit = new Button(this);
        submit.setText("确定");
        submit.setOnClickListener(v -> submit());
        content.addView(submit);
        setContentView(content);
    }

    private void submit() {
        int checked = limitGroup.getCheckedRadioButtonId();
        // With nothing checked the group returns -1, and the ids start at 1, so any value below 1
        // means no choice was made.
        if (checked < 1) {
            ToastUtils.show("请选择免密额度");
            return;
        }
        UpdateMaxPayRequest request = new UpdateMaxPayRequest();
        // Converts yuan to cents: picking 200 sends "20000".
        request.setMaxpay(LIMITS_YUAN[checked - 1] * 100 + "");
        request.setNonce_str(PayUtils.generateRandomCode());
        request.setUse_max_pay(1);
        // Signed last, after maxpay, nonce and the use_max_pay flag are already set on the
        // request.
        request.setSign(PayUtils.signObject(request, PayUtils.getPayPassword()));
        showDefaultLoading();
        sendRequest(request, Response.class);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        dismissLoadingDialog();
        // This screen sends only UpdateMaxPayRequest, which the cast relies on; the stored value
        // is the cents string that was sent, not one read from the reply.
        PayUtils.saveVerifyCode(((UpdateMaxPayRequest) request).getMaxpay());
        PayUtils.setAvoidPassword(true);
        finish();
    }
}
