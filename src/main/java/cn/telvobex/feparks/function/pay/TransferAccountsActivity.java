/*
 * Takes a phone number for a transfer and checks it with the server. A text watcher switches both
 * buttons between empty and filled styles. When the field is empty the history button opens a
 * history list whose result fills the field; otherwise it clears the field. Failed checks show
 * messages for the frozen-card codes, and an IntHolder event closes the screen.
 */
package cn.telvobex.feparks.function.pay;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TransferAccountsBinding;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.protocol.pay.CheckUserNameRequest;
import cn.telvobex.feparks.model.protocol.pay.CheckUserNameResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.ConfirmDialog;

import de.greenrobot.event.EventBus;

public class TransferAccountsActivity extends BaseActivity {
    private TransferAccountsBinding viewBinding;
    /**
     * Updated by the text watcher; decides whether the history button opens the history list or
     * clears the field.
     */
    private boolean inputEmpty = true;
    /**
     * Used as the request code for the history list; onActivityResult does not check it.
     */
    private int historyRequestCode = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this,R.layout.transfer_accounts_activity);
        bindToolbar(viewBinding, true);
        setTitleText(getString(R.string.pay_transferAccount));
        // Despite its name, this call attaches the text watcher and the history button listener.
        onTopicLoaded();
        EventBus.getDefault().register(this);
    }

    private void onTopicLoaded(){
        viewBinding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0){
                    inputEmpty = false;
                    viewBinding.historyButton.setBackgroundResource(R.drawable.clean);
                }else{
                    inputEmpty = true;
                    viewBinding.historyButton.setBackgroundResource(R.drawable.transfer_his);
                }
                if (s.length() > 0){
                    // The filled state uses the theme colour with corners of 2 dp, converted to
                    // pixels.
                    viewBinding.nextButton.setBackgroundDrawable(DrawableUtil.createRoundDrawable(DrawableUtil.getThemeColor(),(float) DisplayUtil.dip2px(2)));
                    viewBinding.nextButton.setTextColor(Color.parseColor("#FFFFFF"));
                }else{
                    viewBinding.nextButton.setBackgroundResource(R.drawable.pay_next);
                    viewBinding.nextButton.setTextColor(Color.parseColor("#cacaca"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewBinding.historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field opens the history list for a result; a filled one is cleared,
                // which makes the watcher flip back to the empty state.
                if (inputEmpty){
                    startActivityForResult(TransferAccountsHistoryList2Activity.createIntent(TransferAccountsActivity.this),historyRequestCode);
                }else{
                    viewBinding.phoneEdit.setText("");
                }
            }
        });
    }

    public void transfer(View view) {
        // An empty field stops with a toast before any request is sent.
        if (StringUtils.isEmpty(viewBinding.phoneEdit.getText().toString())){
            ToastUtils.show(getString(R.string.pay_no_phoneNo));
            return;
        }
        CheckUserNameRequest checkUserNameRequest = new CheckUserNameRequest();
        checkUserNameRequest.setUsername(viewBinding.phoneEdit.getText().toString());
        sendRequest(checkUserNameRequest, CheckUserNameResponse.class);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        CheckUserNameResponse checkUserNameResponse = (CheckUserNameResponse)response;
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String message) {
        super.onRequestFailed(request, errorCode, message);
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        // "-100" shows a dialog and "-101" shows a toast; in every case the server message is then
        // shown as a toast as well.
        if ("-100".equals(errorCode)){
            confirmDialog.showConfirm("您的卡已被冻结,请联系管理员!");
        }else if ("-101".equals(errorCode)){
            ToastUtils.show("对方的卡已被冻结,无法转账!");
        }
        ToastUtils.show(message);
    }

    public void onEventMainThread(IntHolder num){
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, whatever its request code, fills the field from the "choiseNo" extra.
        if (resultCode == Activity.RESULT_OK){
            viewBinding.phoneEdit.setText(data.getStringExtra("choiseNo"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
