/*
 * Shows a payment result from a PayMessageVO passed in the Intent, with an optional reward dialog.
 * Every exit path goes through onTopicLoaded to finish: the back button, the system back key and
 * the done button. onDestroy then posts IntHolder(3) on the EventBus.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BillDetailBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.pay.reward.PayRewardDialog;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.vo.PayMessageVO;
import cn.telvobex.feparks.model.vo.PayRewardVO;
import cn.telvobex.support.component.BaseActivity;

import de.greenrobot.event.EventBus;

public class BillDetailActivity extends BaseActivity {

    public static Intent newIntent(Context context, PayMessageVO payMessage) {
        return newIntentWithFlag(context, payMessage, false);
    }

    /**
     * The extras keys "BILL_KEY" and "PARAM_1" must match what onCreate reads; newIntent passes
     * false for fromPayment.
     */
    public static Intent newIntentWithFlag(Context context, PayMessageVO payMessage, boolean fromPayment) {
        Intent intent = new Intent(context, BillDetailActivity.class);
        intent.putExtra("BILL_KEY", payMessage);
        intent.putExtra("PARAM_1", fromPayment);
        return intent;
    }

    private BillDetailBinding binding;
    private boolean fromPayment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bill_detail_activity);
        bindToolbar(binding, true);
        setTitleText("付款成功");

        fromPayment = getIntent().getBooleanExtra("PARAM_1", false);

        // The message is dereferenced below, so the Intent must carry it; the factory methods
        // above put it there.
        PayMessageVO payMessage = getIntent().getParcelableExtra("BILL_KEY");
        binding.setPayMessage(payMessage);

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.doneButton.setVisibility(View.GONE);
        binding.doneButton.setOnClickListener(this::onDoneClick);

        if (payMessage.getRewardVO() != null) {
            showRewardDialog(payMessage.getRewardVO());
        }
    }

    private void onTopicLoaded() {
        finish();
    }

    private void onDoneClick(View view) {
        new WidgetEventMapper.WidgetEventBuilder(this)
                .setItemCodeFromInt(600)
                .launch();
        onTopicLoaded();
    }

    private void showRewardDialog(PayRewardVO rewardVO) {
        PayRewardDialog.newInstance(rewardVO).show(getSupportFragmentManager(), "rewardDialog");
    }

    private void onBackClick(View v) {
        onTopicLoaded();
    }

    @Override
    public void onBackPressed() {
        onTopicLoaded();
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy, so subscribers hear of it whenever the screen closes,
        // whichever path finished it.
        EventBus.getDefault().post(new IntHolder(3));
        super.onDestroy();
    }

}
