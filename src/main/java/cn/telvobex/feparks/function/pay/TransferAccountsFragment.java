/*
 * Collects a recipient phone number for a transfer and checks it with the server before the
 * transfer continues. The next button is enabled only while the box has text, and the history
 * button opens a list from which a number can be picked back into the box. When the server
 * confirms the user, TransferAccountsDetailNewActivity opens with the server's reply as the
 * recipient.
 */
package cn.telvobex.feparks.function.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TransferAccountsBinding;
import cn.telvobex.feparks.model.protocol.pay.CheckUserNameRequest;
import cn.telvobex.feparks.model.protocol.pay.CheckUserNameResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.annotation.ActivityConfig;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.component.DebouncedClickListener;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.PayPasswordFragment;

@ActivityConfig(hasToolbar = true,hasBackButton = true,hasTitle = true)
public class TransferAccountsFragment extends BaseFragment<TransferAccountsBinding> {

    /**
     * The signed-in user, read once in initFragment to show the park name.
     */
    private UserVO user;
    private PayPasswordFragment loadingDialog;
    private CheckUserNameResponse checkResponse;

    @Override
    public int getLayout() {
        return R.layout.transfer_accounts_new_activity;
    }

    @Override
    public void initFragment() {
        setTitle(getString(R.string.pay_transfer_detail));
        user = UserManager.getInstance().getUser();
        this.binding.parkNameText.setText(user.getParkName());
        // Starts disabled because the box starts empty; the text watcher below toggles the button
        // afterwards.
        this.binding.nextButton.setEnabled(false);
        this.binding.nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.my_bg_blue_btn_unable));
        bindListeners();
    }

    private void bindListeners() {
        this.binding.historyButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Uses request code 10. onActivityResult does not check the code, so any OK result
                // is read the same way.
                TransferAccountsFragment.this.startActivityForResult(TransferAccountsHistoryList2Activity.createIntent(TransferAccountsFragment.this.getContext()), 10);
            }
        });
        this.binding.nextButton.setOnClickListener(this::checkUserName);
        this.binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Any non-empty text enables the button with the active background, and clearing the
            // box disables it and restores the inactive background.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    TransferAccountsFragment.this.binding.nextButton.setEnabled(true);
                    TransferAccountsFragment.this.binding.nextButton.setBackgroundDrawable(TransferAccountsFragment.this.getResources().getDrawable(R.drawable.my_layout_btn_bg));
                } else {
                    TransferAccountsFragment.this.binding.nextButton.setEnabled(false);
                    TransferAccountsFragment.this.binding.nextButton.setBackgroundDrawable(TransferAccountsFragment.this.getResources().getDrawable(R.drawable.my_bg_blue_btn_unable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result is expected to carry the "choiseNo" extra. The number fills the box and the
        // cursor moves to its end, and the watcher then enables the next button.
        if (resultCode == Activity.RESULT_OK) {
            String phoneNumber = data.getStringExtra("choiseNo");
            this.binding.phoneEdit.setText(phoneNumber);
            this.binding.phoneEdit.setSelection(phoneNumber.length());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Toasts pay_no_phoneNo when the box is empty. Otherwise it sends the raw text as the username
     * over HTTPS, and onResponse continues the flow.
     */
    private void checkUserName(View v) {
        if (StringUtils.isEmpty(TransferAccountsFragment.this.binding.phoneEdit.getText().toString())) {
            ToastUtils.show(TransferAccountsFragment.this.getString(R.string.pay_no_phoneNo));
        } else {
            CheckUserNameRequest checkRequest = new CheckUserNameRequest();
            checkRequest.setUsername(this.binding.phoneEdit.getText().toString());
            TransferAccountsFragment.this.request4Https(checkRequest, CheckUserNameResponse.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses and clears the password dialog if one is held.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // The reply is kept in checkResponse and passed to the detail screen as the recipient.
        if (request instanceof CheckUserNameRequest) { // 检查用户是否存在
            checkResponse = (CheckUserNameResponse) response;
            getActivity().startActivity(TransferAccountsDetailNewActivity.getRecipientIntent(getActivity(), checkResponse));
        }
    }
}
