/*
 * Collects a transfer in a fragment: the recipient's phone number, an amount in yuan and a remark.
 * Pressing the check button looks up the recipient by phone, and when that lookup answers, the
 * stored response drives the limit and zero-amount checks and then either fingerprint auth or the
 * pay-password dialog. Both paths end in submitTransfer, which signs and sends the transfer, and
 * that second response opens the success screen. checkUserNameResponse is the state shared along
 * this chain, and a transfer is only built after the lookup has answered.
 */
package cn.telvobex.feparks.function.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.telvobex.feep.fingerprint.FingerprintHelper;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TransferAccountsDetailBinding;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.model.protocol.pay.CheckUserNameRequest;
import cn.telvobex.feparks.model.protocol.pay.CheckUserNameResponse;
import cn.telvobex.feparks.model.protocol.pay.TransferAccountsRequest;
import cn.telvobex.feparks.model.protocol.pay.TransferAccountsResponse;
import cn.telvobex.feparks.utils.DecimalInputWatcher;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.component.DebouncedClickListener;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.PayPasswordFragment;

import java.math.BigDecimal;

//转账详情
public class TransferAccountsDetailActivity extends BaseFragment<TransferAccountsDetailBinding> {
    /**
     * Recipient from the last lookup; set in onResponse, then read when building the transfer
     * request and the success screen.
     */
    private CheckUserNameResponse checkUserNameResponse;
    /**
     * Held so onDestroy can dismiss a password dialog that is still open.
     */
    private PayPasswordFragment passwordDialog;
    /**
     * Built in initFragment; verifyAndTransfer uses it only when the fingerprint preference is on.
     */
    private FingerprintHelper fingerprintHelper;

    private void initListeners() {
        DecimalInputWatcher.addDecimalLimit(binding.amountInput);
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the amount field has text.
                binding.clearButton.setVisibility(s.length() != 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        InputFilter[] filters = {new AmountInputFilter()};
        binding.amountInput.setFilters(filters);

        binding.remarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The toast fires when the remark reaches exactly 20 characters; this watcher
                // itself does not stop further typing.
                if (s.length() == 20) {
                    ToastUtils.show(getString(R.string.pay_transfer_remarks_hint));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.clearButton.setOnClickListener(this::clearAmount);

        binding.historyLink.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Request code 10; onActivityResult does not check it and reads the "choiseNo"
                // extra from any RESULT_OK result.
                startActivityForResult(TransferAccountsHistoryList2Activity.createIntent(getContext()), 10);
            }
        });
    }

    private void clearAmount(View v) {
        binding.amountInput.setText("");
    }

    private void submitTransfer(String signKey) {
        TransferAccountsRequest request = new TransferAccountsRequest();
        request.setTo_userid(checkUserNameResponse.getTo_userid());
        request.setTo_username(checkUserNameResponse.getTo_username());
        request.setTo_card_no(checkUserNameResponse.getTo_card_no());
        // Yuan are turned into whole fen, e.g. "12.34" times 100 gives 1234.00 and intValue gives
        // 1234, sent as the string "1234".
        request.setTotal_fee("" + new BigDecimal(binding.amountInput.getText().toString())
                .multiply(new BigDecimal(100))
                .intValue());
        request.setMark(binding.remarkInput.getText().toString());
        // Set after every other field so the signature is computed over the finished request.
        request.setSign(PayUtils.signObject(request, signKey));

        request4Https(request, TransferAccountsResponse.class);
        // The loading dialog is shown after the request is queued; the response is handled in
        // onResponse.
        showLoadingDialog();
    }

    private void verifyAndTransfer() {

        // The limit is checked only when the lookup returned one, and it is also shown on screen;
        // e.g. limit "500" and amount "600.5" gives a toast and stops here.
        if (checkUserNameResponse != null && StringUtils.isNotEmpty(checkUserNameResponse.getMax_transfer_amount())) {
            binding.maxAmountText.setText(String.format(getString(R.string.pay_max_transfer), checkUserNameResponse.getMax_transfer_amount()));
            binding.maxAmountText.setVisibility(View.VISIBLE);
            try {
                if (Float.parseFloat(binding.amountInput.getText().toString()) > Float.parseFloat(checkUserNameResponse.getMax_transfer_amount())) {
                    ToastUtils.show("超过转账额度");
                    return;
                }
            } catch (NumberFormatException e) {
                // An amount or limit that does not parse skips the limit check, and the flow goes
                // on to the zero check.
                e.printStackTrace();
            }
        }
        String amount = binding.amountInput.getText().toString();
        // Only these four spellings count as zero; the field is cleared so the user must type
        // again.
        if ("0".equals(amount) || "0.0".equals(amount) || "0.00".equals(amount) || "0.".equals(amount)) {
            ToastUtils.show("金额请不要为0,请重新输入");
            binding.amountInput.setText("");
            return;
        }
        if (checkUserNameResponse == null) {
            ToastUtils.show("出错了，请重试");
            return;
        }
        // Fingerprint is used only when the saved preference is on and the helper reports it
        // available; otherwise the password dialog is shown.
        if (PreferenceHelper.getInstance().get("fingerprint_identifier", false) && fingerprintHelper.isAvailable()) {
            fingerprintHelper.authenticate();
        } else {
            showPasswordDialog();
        }
    }

    /**
     * Both phone and amount must be non-empty before the lookup is sent; the lookup's answer
     * continues in onResponse.
     */
    private void checkRecipient(View v) {
        if (StringUtils.isEmpty(binding.phoneInput.getText().toString())) {
            ToastUtils.show(getString(R.string.pay_no_phoneNo));
            return;
        }
        if (StringUtils.isEmpty(binding.amountInput.getText().toString())) {
            ToastUtils.show(getString(R.string.pay_no_transfer_account_count));
            return;
        }

        CheckUserNameRequest request = new CheckUserNameRequest();
        request.setUsername(binding.phoneInput.getText().toString());
        request4Https(request, CheckUserNameResponse.class);
    }


    private void showPasswordDialog() {
        passwordDialog = new PayPasswordFragment()
                .setAmount(StringUtils.formatTwoDecimals(binding.amountInput.getText().toString()))
                .setListener(new PayPasswordFragment.PayFragmentListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onComplete(String password) {
                        // The SHA-1 of the entered password becomes the key that signs the
                        // transfer.
                        submitTransfer(Sha1Utils.sha1(password));
                    }
                });
        passwordDialog.show(getActivity().getSupportFragmentManager(), "transfer");
    }

    private void showTransferNotice(View v) {
        binding.noticeView.setVisibility(View.VISIBLE);
    }


    @Override
    public int getLayout() {
        return R.layout.transfer_accounts_detail_activity;
    }

    @Override
    public void initFragment() {
        setTitle(getString(R.string.pay_transfer_detail));

        initListeners();

        fingerprintHelper = new FingerprintHelper(this.getActivity(), new FingerprintHelper.FingerprintCallback() {
            @Override
            public void onSuccess() {
                // On fingerprint success the request is signed with PayUtils.generateRandomCode()
                // instead of a password hash.
                submitTransfer(PayUtils.generateRandomCode());
            }

            @Override
            public void onResult(boolean result) {
                // A false result turns the preference off, so the next verifyAndTransfer goes
                // straight to the password dialog.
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

        binding.transferNoticeButton.setOnClickListener(this::showTransferNotice);
        binding.checkRecipientButton.setOnClickListener(this::checkRecipient);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String phoneNo = data.getStringExtra("choiseNo");
            binding.phoneInput.setText(phoneNo);
            // Puts the cursor after the chosen number.
            binding.phoneInput.setSelection(phoneNo.length());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (passwordDialog != null) {
            passwordDialog.dismiss();
            passwordDialog = null;
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Dispatch by request type: the lookup continues into verifyAndTransfer, and any other
        // response is treated as the transfer result.
        if (request instanceof CheckUserNameRequest) {
            checkUserNameResponse = (CheckUserNameResponse) response;
            verifyAndTransfer();
        } else {
            TransferAccountsResponse transferResponse = (TransferAccountsResponse) response;
            // Missing lookup data, a missing response or an empty total fee opens the success
            // screen in its false variant.
            if (checkUserNameResponse == null || transferResponse == null || TextUtils.isEmpty(transferResponse.getTotal_fee())) {
                startActivity(TransferAccountsSuccessActivity.createIntent(getContext(), false));
            } else {
                startActivity(TransferAccountsSuccessActivity.createIntent(getContext(),
                        transferResponse.getTransfer_no(),
                        transferResponse.getTotal_fee(),
                        checkUserNameResponse.getTo_card_no() + "(" + checkUserNameResponse.getTo_nickname() + ")",
                        binding.remarkInput.getText().toString()));
                // The host activity is closed only when StyleUtils reports a particular intent.
                if (StyleUtils.isParticularIntent(getActivity())) {
                    getActivity().finish();
                }
            }
        }
    }
}
