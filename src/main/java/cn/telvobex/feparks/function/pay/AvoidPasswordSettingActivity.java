/*
 * Controls password-free payment. A checkable control turns it on or off on the server, and a row
 * opens UpdateAvoidPasswordActivity to change the limit. Toggling sends a signed
 * UpdateMaxPayRequest, and only a successful reply updates the local flag in PayUtils and the
 * visible layout. onResume redraws the screen from PayUtils each time, so changes made on the
 * limit screen appear on return.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AvoidPasswordSettingBinding;
import cn.telvobex.feparks.model.protocol.pay.UpdateMaxPayRequest;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;

@ActivityConfig(translucentStatusBar = true, fitsSystemWindows = true, lightStatusBar = true)
public class AvoidPasswordSettingActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, AvoidPasswordSettingActivity.class);
    }

    private AvoidPasswordSettingBinding binding;

    private void openUpdateAvoidPassword(View v) {
        startActivity(UpdateAvoidPasswordActivity.newIntent(this));
    }

    /**
     * The nonce and the other fields are set before the sign, which is computed over this request
     * together with the stored pay password.
     */
    private void updateMaxPay(String maxPay, int usePay) {
        UpdateMaxPayRequest request = new UpdateMaxPayRequest();
        request.setMaxpay(maxPay);
        request.setNonce_str(PayUtils.generateRandomCode());
        request.setUse_max_pay(usePay);
        request.setSign(PayUtils.signObject(request, PayUtils.getPayPassword()));
        showDefaultLoading();
        sendRequest(request, Response.class);
    }

    /**
     * When the feature is off, the limit row and tip are hidden and the control is unchecked. When
     * it is on, onTopicLoaded fills in the limit before the row is shown.
     */
    private void refreshState() {
        boolean avoidPassword = PayUtils.isAvoidPassword();
        if (!avoidPassword) {
            binding.maxPayLayout.setVisibility(View.GONE);
            binding.amountText.setChecked(false);
            binding.tipText.setVisibility(View.GONE);
        } else {
            onTopicLoaded();
            binding.amountText.setVisibility(View.VISIBLE);
            binding.maxPayLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches send the current stored limit; only the use flag differs, 1 when the control
     * is checked after the click and 0 otherwise.
     */
    private void onSwitchClick(View v) {
        boolean checked = binding.amountText.isChecked();
        String maxPay;
        int usePay;
        if (checked) {
            maxPay = PayUtils.getPayLimit();
            usePay = 1;
        } else {
            maxPay = PayUtils.getPayLimit();
            usePay = 0;
        }
        updateMaxPay(maxPay, usePay);
    }

    private void bindListeners() {
        binding.amountText.setOnClickListener(this::onSwitchClick);
        binding.maxPayLayout.setOnClickListener(this::openUpdateAvoidPassword);
    }

    public void onTopicLoaded() {
        // The stored limit is divided by 100 for display, so "5000" shows as "50". Integer
        // division drops any remainder, so "5050" also shows "50". A limit of 0 leaves the views
        // unchanged.
        int maxPay = StringUtils.parseInt(PayUtils.getPayLimit());
        if (maxPay != 0) {
            String maxPayString = maxPay / 100 + "";
            binding.setPayLimit(maxPayString);
            binding.maxPayText.setVisibility(View.VISIBLE);
            binding.tipText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        dismissLoadingDialog();
        if (request instanceof UpdateMaxPayRequest) {
            // The branch follows the flag that was sent rather than anything in the response, so
            // the request object carries the chosen state.
            if (((UpdateMaxPayRequest) request).getUse_max_pay() == 1) {
                binding.maxPayLayout.setVisibility(View.VISIBLE);
                PayUtils.setAvoidPassword(true);
                onTopicLoaded();
            } else {
                binding.maxPayLayout.setVisibility(View.GONE);
                binding.tipText.setVisibility(View.GONE);
                PayUtils.setAvoidPassword(false);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.avoid_password_setting);
        bindToolbar(binding, true);
        setTitleText(getResources().getString(R.string.avoid_pay_password));
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshState();
    }
}
