/*
 * Runs one transfer in an activity that is started either with a recipient already looked up or
 * with a collection QR payload as JSON, whose phone is decrypted and looked up on open. The amount
 * field drives the submit button's state and label; pressing it runs the limit and zero checks in
 * clearPendingIntent and opens TransferOrderDialog. Confirming there leads to fingerprint auth or
 * the pay-password dialog, both ending in submitTransfer, and the transfer response opens the
 * success screen. checkUserNameResponse and collectionInfo are the shared state, and
 * transferDisabled, read once, keeps the button off.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.telvobex.feep.fingerprint.FingerprintHelper;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.InputFormBinding;
import cn.telvobex.feparks.function.pay.bean.CollectionInfoQRCode;
import cn.telvobex.feparks.function.pay.dialog.OrderConfirmCallback;
import cn.telvobex.feparks.function.pay.dialog.TransferOrderDialog;
import cn.telvobex.feparks.model.protocol.pay.CheckUserNameRequest;
import cn.telvobex.feparks.model.protocol.pay.CheckUserNameResponse;
import cn.telvobex.feparks.model.protocol.pay.TransferAccountsRequest;
import cn.telvobex.feparks.model.protocol.pay.TransferAccountsResponse;
import cn.telvobex.feparks.utils.DecimalInputWatcher;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.NewBaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.CryptoUtils;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.PayPasswordFragment;

import java.math.BigDecimal;

//转账详情
public class TransferAccountsDetailNewActivity extends NewBaseActivity<InputFormBinding>
        implements PayPasswordFragment.PayFragmentListener {
    /**
     * Comes from the CHECK_USERNAME extra or from the lookup answered in onRequestSucceeded;
     * submitTransfer reads the recipient fields from it.
     */
    private CheckUserNameResponse checkUserNameResponse;
    private PayPasswordFragment passwordDialog;
    private FingerprintHelper fingerprintHelper;
    /**
     * Kept so onResume can dismiss an order dialog left open.
     */
    private TransferOrderDialog orderDialog;
    /**
     * Raw JSON from the COLLECTION_INFO extra, parsed into collectionInfo in initViews.
     */
    private String collectionInfoJson;
    private CollectionInfoQRCode collectionInfo;
    /**
     * Evaluated when the instance is created, so a later change in PayUtils is only seen by a new
     * instance of this screen.
     */
    private boolean transferDisabled = PayUtils.isTransferDisabled();

    /**
     * The extra key must match the one initViews reads with getParcelableExtra.
     */
    public static Intent getRecipientIntent(Context context, CheckUserNameResponse recipientInfo) {
        Intent intent = new Intent(context, TransferAccountsDetailNewActivity.class);
        intent.putExtra("CHECK_USERNAME", recipientInfo);
        return intent;
    }

    /**
     * The JSON string is stored as-is; parsing happens in initViews.
     */
    public static Intent getCollectionIntent(Context context, String collectionInfo) {
        Intent intent = new Intent(context, TransferAccountsDetailNewActivity.class);
        intent.putExtra("COLLECTION_INFO", collectionInfo);
        return intent;
    }

    /**
     * Only emptiness is checked here; the limit and zero checks run in clearPendingIntent.
     */
    private void onNextClicked(View v) {
        if (StringUtils.isEmpty(binding.codeInput.getText().toString())) {
            ToastUtils.show(getString(R.string.pay_no_transfer_account_count));
            return;
        }
        clearPendingIntent();
    }

    private void setupInput() {

        DecimalInputWatcher.addDecimalLimit(binding.codeInput);

        binding.submitButton.setOnClickListener(v -> onNextClicked(v));

        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While transfers are disabled, typing never re-enables the button or changes its
                // label.
                if (transferDisabled)
                    return;
                if (!TextUtils.isEmpty(s)) {
                    binding.submitButton.setEnabled(true);
                    binding.submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_layout_btn_bg));
                    if (!TextUtils.isEmpty(binding.codeInput.getText().toString())) {
                        // The label becomes ¥ plus the amount plus the confirm text, e.g. "25.5"
                        // gives "¥25.5 " before it; a lone "0" keeps the label as it was.
                        if (!TextUtils.equals(binding.codeInput.getText().toString(), "0")) {
                            binding.submitButton.setText("¥" + binding.codeInput.getText().toString() + " " + "确认转账");
                        }
                    }
                } else {
                    // An emptied field disables the button and restores the plain confirm label
                    // and disabled background.
                    binding.submitButton.setEnabled(false);
                    binding.submitButton.setText("确认转账");
                    binding.submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_bg_blue_btn_unable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        InputFilter[] filters = {new AmountInputFilter()};
        binding.codeInput.setFilters(filters);
    }

    //turn to orderDialog
    private void clearPendingIntent() {
        // No lookup is started from here; a null means neither the intent nor the QR lookup
        // supplied a recipient.
        if (checkUserNameResponse == null) {
            ToastUtils.show("对方账户不存在");
            return;
        }
        if (StringUtils.isNotEmpty(checkUserNameResponse.getMax_transfer_amount())) {
            try {
                // A limit of "500" with an amount of "500.01" stops here; a value that does not
                // parse skips this check.
                if (Float.parseFloat(binding.codeInput.getText().toString()) > Float.parseFloat(checkUserNameResponse.getMax_transfer_amount())) {
                    ToastUtils.show("超过转账额度");
                    return;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String amount = binding.codeInput.getText().toString();
        // Only these four spellings count as zero; the field is cleared for new input.
        if ("0".equals(amount) || "0.0".equals(amount) || "0.00".equals(amount) || "0.".equals(amount)) {
            ToastUtils.show("金额请不要为0,请重新输入");
            binding.codeInput.setText("");
            return;
        }
        if (checkUserNameResponse == null) {
            ToastUtils.show("出错了，请重试");
            return;
        }
        // The text of passwordInput is passed to the dialog and is also sent as the transfer
        // remark in submitTransfer.
        orderDialog = TransferOrderDialog.Companion.newInstance(amount, binding.passwordInput.getText().toString());
        orderDialog.setOrderListener(new OrderConfirmCallback() {
            @Override
            public void onConfirm() {
                // Fingerprint needs both the saved preference and an available helper; otherwise
                // the password dialog opens.
                if (PreferenceHelper.getInstance().get("fingerprint_identifier", false) && fingerprintHelper.isAvailable()) {
                    fingerprintHelper.authenticate();
                } else {
                    showPasswordDialog();
                }
            }
        });
        orderDialog.show(getSupportFragmentManager(), "transterorderdialog");
    }

    //request transferRequest
    private void submitTransfer(String signKey) {
        TransferAccountsRequest request = new TransferAccountsRequest();
        request.setTo_userid(checkUserNameResponse.getTo_userid());
        request.setTo_username(checkUserNameResponse.getTo_username());
        request.setTo_card_no(checkUserNameResponse.getTo_card_no());
        // Yuan become whole fen, e.g. "8.5" times 100 gives 850.0, and intValue gives 850.
        request.setTotal_fee("" + new BigDecimal(binding.codeInput.getText().toString())
                .multiply(new BigDecimal(100))
                .intValue());
        request.setMark(binding.passwordInput.getText().toString());
        // A collect remark is set only for QR-started transfers, falling back to the literal
        // "collectRemark" when the payload has none.
        if (collectionInfo != null) {
            request.setCollectRemark(StringUtils.isNotEmpty(collectionInfo.getCollectRemark()) ? collectionInfo.getCollectRemark() : "collectRemark");
        }
        // Signed last, after every field including the collect remark is set.
        request.setSign(PayUtils.signObject(request, signKey));

        sendRestRequestHttps(request, TransferAccountsResponse.class);
        showLoading();
    }

    //show passwordDialog
    private void showPasswordDialog() {
        // The activity itself is the listener, so onComplete below receives the password.
        passwordDialog = new PayPasswordFragment()
                .setAmount(StringUtils.formatTwoDecimals(binding.codeInput.getText().toString()))
                .setListener(this);
        passwordDialog.show(getSupportFragmentManager(), "transfer");
    }

    // The pay password dialog's listener; a dialog restored with this screen finds it here.
    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(String password) {
        // The SHA-1 of the password is the signing key for the request.
        submitTransfer(Sha1Utils.sha1(password));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.transfer_accounts_detail_new_activity;
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        // The loading dialog is closed before either response type is handled.
        dismissLoadingDialog();
        if (request instanceof CheckUserNameRequest) {
            checkUserNameResponse = (CheckUserNameResponse) response;
            // Fills the recipient header the same way initViews does for a recipient passed in the
            // intent.
            if (checkUserNameResponse != null) {
                binding.setText(checkUserNameResponse.getTo_userimage());
                binding.actionText.setText(checkUserNameResponse.getTo_nickname());
                binding.errorText.setText(checkUserNameResponse.getTo_username());
            }
        } else if (request instanceof TransferAccountsRequest) {
            TransferAccountsResponse transferResponse = (TransferAccountsResponse) response;
            // Missing lookup data, a missing response or an empty total fee opens the false
            // variant of the success screen.
            if (checkUserNameResponse == null || transferResponse == null || TextUtils.isEmpty(transferResponse.getTotal_fee())) {
                startActivity(TransferAccountsSuccessActivity.createIntent(this, false));
            } else {
                startActivity(TransferAccountsSuccessActivity.createIntent(this,
                        transferResponse.getTransfer_no(),
                        transferResponse.getTotal_fee(),
                        checkUserNameResponse.getTo_card_no() + "(" + checkUserNameResponse.getTo_nickname() + ")",
                        binding.passwordInput.getText().toString()));
            }
        }
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.pay_transfer_detail));

        // Either extra may be absent; with both absent no recipient is known and
        // clearPendingIntent refuses to continue.
        checkUserNameResponse = getIntent().getParcelableExtra("CHECK_USERNAME");
        collectionInfoJson = getIntent().getStringExtra("COLLECTION_INFO");

        collectionInfo = JsonUtils.fromJson(collectionInfoJson, CollectionInfoQRCode.class);

        binding.submitButton.setEnabled(false);
        binding.submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_bg_blue_btn_unable));
        // The balance is read from PayUtils and refreshed again in onResume.
        binding.hintText.setText("¥" + PayUtils.getBalance() + "元");

        if (checkUserNameResponse != null) {
            binding.setText(checkUserNameResponse.getTo_userimage());
            binding.actionText.setText(checkUserNameResponse.getTo_nickname());
            binding.errorText.setText(checkUserNameResponse.getTo_username());
        }

        if (collectionInfo != null) {
            CheckUserNameRequest request = new CheckUserNameRequest();
            try {
                // If decryption throws, a toast is shown and no lookup is sent, but the amount
                // prefill below still runs.
                request.setUsername(CryptoUtils.decrypt(collectionInfo.getCollectPhone(), "COLLECTION_KEY_PLACEHOLDER"));
                sendRestRequestHttps(request, CheckUserNameResponse.class);
                showLoading();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("出错了，请重试");
            }
            //如果有固定的交易金额，初始化后直接放上去
            if (collectionInfo.getCollectAmount() != 0) {
                binding.codeInput.setText(collectionInfo.getCollectAmount() + "");
                binding.codeInput.setEnabled(false);
                binding.submitButton.setEnabled(true);
                binding.submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_layout_btn_bg));
            }
        }

        // Runs after the prefill, so the text watcher and AmountInputFilter are attached only
        // after the fixed amount was set and do not act on it.
        setupInput();

        fingerprintHelper = new FingerprintHelper(this, new FingerprintHelper.FingerprintCallback() {
            @Override
            public void onSuccess() {
                // On fingerprint success the request is signed with PayUtils.generateRandomCode()
                // rather than a password hash.
                submitTransfer(PayUtils.generateRandomCode());
            }

            @Override
            public void onResult(boolean result) {
                // A false result turns the preference off, so later confirmations use the password
                // dialog.
                if (!result) {
                    ToastUtils.show("指纹识别不可用");
                    PreferenceHelper.getInstance().put("fingerprint_identifier", false);
                }
            }

            @Override
            public void onFallback() {
                showPasswordDialog();
            }
        });

        // Runs last, so a disabled transfer overrides the enabled state from the fixed-amount
        // prefill and the button shows the unavailable text.
        binding.submitButton.setAlpha(transferDisabled ? 0.5f : 1.0f);
        binding.submitButton.setEnabled(transferDisabled ? false : true);
        binding.submitButton.setText(transferDisabled ? "暂不可用" : getResources().getString(R.string.next));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still added is closed; one that went with this screen (turned) is restored with it.
        if (passwordDialog != null && passwordDialog.isAdded()) {
            passwordDialog.dismiss();
            passwordDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is read again each time the screen returns to the foreground.
        binding.hintText.setText("¥" + PayUtils.getBalance() + "元");
        // Any order dialog left from before is closed whenever the activity resumes.
        if (orderDialog != null) {
            orderDialog.dismiss();
        }
    }
}
