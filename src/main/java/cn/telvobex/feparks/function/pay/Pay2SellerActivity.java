/*
 * Pays a merchant from scanned data, passed as SellerInfo JSON in the extra "PRAM". On start it
 * asks the server to check the seller device, which returns the seller name and detail and may
 * lock in a preset amount. The user enters an amount, and next() rejects zero. It then uses
 * fingerprint auth (paying with the stored pay password) when enabled and available, and the
 * password dialog otherwise. submitPayment builds a signed PayByScanRequest with the amount in
 * fen; on success it opens BillDetailActivity and finishes.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import cn.telvobex.feep.fingerprint.FingerprintHelper;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.Pay2SellerBinding;
import cn.telvobex.feparks.model.protocol.PayByScanRequest;
import cn.telvobex.feparks.model.protocol.PayByScanResponse;
import cn.telvobex.feparks.model.protocol.pay.CheckSellerDeviceRequest;
import cn.telvobex.feparks.model.protocol.pay.CheckSellerDeviceResponse;
import cn.telvobex.feparks.model.vo.PayMessageVO;
import cn.telvobex.feparks.model.vo.SellerInfo;
import cn.telvobex.feparks.utils.DecimalInputWatcher;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.PayPasswordDialog;

import com.baidu.mobstat.StatService;

import java.math.BigDecimal;
import java.util.UUID;

public class Pay2SellerActivity extends BaseActivity implements PayPasswordDialog.PayDialogListener {

    private Pay2SellerBinding binding;
    /**
     * Callbacks: success pays with the stored password, fallback opens the dialog, and an
     * unsupported device turns the fingerprint preference off.
     */
    private FingerprintHelper finHelper;
    private PayPasswordDialog passwordDialog;
    private SellerInfo sellerInfo;
    /**
     * Generated once in onCreate, so every submission from this screen reuses the same order id.
     */
    private String orderId;
    /**
     * Filled from the device-check response; it is null until that response arrives, and is sent
     * as the request body.
     */
    private String sellerName;
    /**
     * Also from the device check; sent as the payment detail.
     */
    private String detail;

    public static Intent createIntent(Context context, String PRAM) {
        Intent intent = new Intent(context, Pay2SellerActivity.class);
        intent.putExtra("PRAM", PRAM);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_to_seller_activity);
        bindToolbar(binding, true);
        setToolbarTitle("付款", null);
        String PRAM = getIntent().getStringExtra("PRAM");
        // Parsed once; the device id, seller id, amount and notice URL are all read from it later,
        // so a null result would fail there.
        sellerInfo = JsonUtils.fromJson(PRAM, SellerInfo.class);
        orderId = UUID.randomUUID().toString();
        passwordDialog = new PayPasswordDialog(this);
        passwordDialog.setListener(this);
        initListeners();
        // On success the loading mask hides; on failure an error shows, whose reload button calls
        // checkSellerDevice again.
        checkSellerDevice();

        Log.i("pay", "--->>>pay2:seller-json:" + JsonUtils.toJson(sellerInfo));

        finHelper = new FingerprintHelper(this, new FingerprintHelper.FingerprintCallback() {
            @Override
            public void onSucceeded() {
                submitPayment(PayUtils.getPayPassword());
            }

            @Override
            public void onChecked(boolean isSupport) {
                if (!isSupport) {
                    ToastUtils.show("指纹识别不可用");
                    // Turning the preference off makes later next() calls go straight to the
                    // password dialog.
                    PreferenceHelper.getInstance().putBoolean("fingerprint_identifier", false);
                }
            }

            @Override
            public void onFallback() {
                passwordDialog.show();
            }
        });
        StatService.onEvent(this, "扫码商家码", "进入扫码成功", 1);
    }

    @Override
    public void onTopicLoaded() {

    }

    private void initListeners() {

        DecimalInputWatcher.addDecimalLimit(binding.amountEdit);
        binding.amountEdit.addTextChangedListener(new TextWatcher() {
            private boolean firstChange = true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The next button is enabled for any non-empty text except exactly "0": "0.5"
                // enables it and "0" disables it. The clear button stays hidden when the seller
                // fixed the amount.
                if (s.length() != 0) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(sellerInfo.getAmount())) {
                        binding.clearButton.setVisibility(View.GONE);
                    }
                    binding.nextButton.setBackgroundResource(R.drawable.pay_next_on);
                    binding.nextButton.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.nextButton.setClickable(true);
                    binding.nextButton.setEnabled(true);
                    if ("0".equals(s.toString())) {
                        binding.nextButton.setBackgroundResource(R.drawable.pay_next);
                        binding.nextButton.setClickable(false);
                        binding.nextButton.setEnabled(false);
                        binding.nextButton.setTextColor(Color.parseColor("#cacaca"));
                    }
                } else {
                    binding.clearButton.setVisibility(View.GONE);
                    binding.nextButton.setBackgroundResource(R.drawable.pay_next);
                    binding.nextButton.setTextColor(Color.parseColor("#cacaca"));
                    binding.nextButton.setClickable(false);
                    binding.nextButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        AmountInputFilter mInputFilter = new AmountInputFilter();
        InputFilter[] filters = {mInputFilter};
        // setFilters replaces the whole filter array of the field with this single filter.
        binding.amountEdit.setFilters(filters);

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.amountEdit.setText("");
            }
        });

        binding.loadingMask.setReloadListener(new LoadingMaskView.OnReloadListener() {
            @Override
            public void onReloadClick() {
                checkSellerDevice();
            }
        });
    }

    private void checkSellerDevice() {

        CheckSellerDeviceRequest request = new CheckSellerDeviceRequest();
        // The device and seller ids come from the scanned info.
        request.setDeviceId(sellerInfo.getDevID());
        request.setSellerId(sellerInfo.getComID());
        sendRestRequestHttps(request, CheckSellerDeviceResponse.class);
    }

    private void showPasswordDialog() {
        passwordDialog.show();
    }

    @Override
    protected void onRequestSucceeded(Request request, Response responce) {
        super.onRequestSucceeded(request, responce);

        // only the request type is logged, the request carries the password-derived sign
        Log.i("pay", "--->>>pay2:seller:" + request.getClass().getSimpleName());
        if (responce instanceof PayByScanResponse) {

            // This cast relies on a PayByScanResponse only ever answering a PayByScanRequest.
            PayByScanRequest originRequest = (PayByScanRequest) request;
            PayByScanResponse payResponse = (PayByScanResponse) responce;

            PayMessageVO data = new PayMessageVO();
            data.setOrder_id(payResponse.getOrder_id());
            data.setDetail(originRequest.getDetail());
            data.setMch_name(originRequest.getBody());
            // The fee passed on is the request's total_fee string, in fen.
            data.setActual_fee(originRequest.getTotal_fee());

            startActivity(BillDetailActivity.newIntent(this, data));
            StatService.onEvent(this, "付款成功", "支付成功", 1);
            finish();
        } else if (responce instanceof CheckSellerDeviceResponse) {

            CheckSellerDeviceResponse response = (CheckSellerDeviceResponse) responce;
            sellerName = response.getSellerName();
            detail = response.getDetail();

            binding.sellerNameText.setText("收款方：" + sellerName);

            // A preset amount locks the field. The setText below runs the watcher, which enables
            // the next button; the clear button is hidden again afterwards.
            if (!TextUtils.isEmpty(sellerInfo.getAmount())) {
                binding.amountEdit.setEnabled(false);
                binding.clearButton.setVisibility(View.GONE);
                binding.amountEdit.setText(sellerInfo.getAmount());
            }
            binding.loadingMask.hide();
        }
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String message) {
        super.onRequestFailed(request, errorCode, message);

        // Only a failed device check shows the error mask; payment failures are left to the base
        // class.
        if (request instanceof CheckSellerDeviceRequest)
            binding.loadingMask.showErrorDefault();
    }

    @Override
    public void onComplete(String password) {
        // The dialog password is hashed here; the fingerprint path passes the stored value
        // directly.
        submitPayment(Sha1Utils.sha1(password));
    }

    public void submitPayment(String password) {

        // An empty amount returns silently, without a request or loading dialog.
        if (binding.amountEdit == null || TextUtils.isEmpty(binding.amountEdit.getText())) return;

        PayByScanRequest request = new PayByScanRequest();
        request.setOrder_id(orderId);
        request.setDevice_id(sellerInfo.getDevID());
        request.setMch_id(sellerInfo.getComID());
        request.setBody(sellerName);
        request.setMember_id(PayUtils.getCardNo());
        request.setDetail(detail);
        request.setNonce_str(PayUtils.generateRandomCode());
        // Yuan to fen, for example "12.34" → 1234. intValue drops any extra fraction, so "0.015" →
        // 1.5 → 1.
        request.setTotal_fee(new BigDecimal(binding.amountEdit.getText().toString()).multiply(new BigDecimal(100)).intValue() + "");//单位是分
        // NoticeURL is attached after this line, so it is not on the object when the sign is
        // computed.
        request.setSign(PayUtils.signObject(request, password));
        if (!TextUtils.isEmpty(sellerInfo.getNoticeURL())) {
            request.setNoticeURL(sellerInfo.getNoticeURL());
        }
        sendRestRequestHttps(request, PayByScanResponse.class);
        showDefaultLoading();
    }

    public void next(View view) {

        if (binding.amountEdit == null || TextUtils.isEmpty(binding.amountEdit.getText())) return;
        String pramm = binding.amountEdit.getText().toString();
        // Only these four literal strings count as zero; a match clears the field and shows a
        // toast.
        if ("0".equals(pramm) || "0.0".equals(pramm) || "0.00".equals(pramm) || "0.".equals(pramm)) {
            ToastUtils.show("金额请不要为0,请重新输入");
            binding.amountEdit.setText("");
            return;
        }

        // Fingerprint is used only when the stored preference is true and the helper reports
        // availability.
        boolean isEnable = PreferenceHelper.getInstance().getBoolean("fingerprint_identifier", false);
        if (isEnable && finHelper.isAvailable()) {
            finHelper.authenticate();
        } else {
            showPasswordDialog();
        }
    }
}
