/*
 * Shows a transfer's outcome from intent extras. The five-argument factory marks success and
 * carries the transfer number, amount, payee and remark, while the boolean factory gives only the
 * flag. onCreate fills each text view from those extras, or blanks them on failure.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BaseActivity;

/**
 * Result of a transfer: the transfer number, amount, payee card and remark, or a failure notice.
 */
public class TransferAccountsSuccessActivity extends BaseActivity {

    public static Intent createIntent(Context context, boolean success) {
        return new Intent(context, TransferAccountsSuccessActivity.class).putExtra("success", success);
    }

    /**
     * Builds on the boolean form with success set to true, then adds the four detail extras that
     * onCreate reads only in the success case.
     */
    public static Intent createIntent(Context context, String transferNo, String totalFee, String toAccount, String remark) {
        return createIntent(context, true).putExtra("transferNo", transferNo).putExtra("totalFee", totalFee)
                .putExtra("toAccount", toAccount).putExtra("remark", remark);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_transfer_result_activity);
        initToolbar(findViewById(R.id.toolbar), true);
        Intent intent = getIntent();
        // Defaults to false, so an intent without the flag shows the failure screen.
        boolean success = intent.getBooleanExtra("success", false);
        setTitleText(success ? "转账成功" : "转账失败");
        ((TextView) findViewById(R.id.result_text)).setText(success ? "¥" + intent.getStringExtra("totalFee") : "转账失败");
        ((TextView) findViewById(R.id.to_account_text)).setText(success ? intent.getStringExtra("toAccount") : "");
        ((TextView) findViewById(R.id.transfer_no_text)).setText(success ? intent.getStringExtra("transferNo") : "");
        ((TextView) findViewById(R.id.remark_text)).setText(success ? intent.getStringExtra("remark") : "");
        findViewById(R.id.done_button).setOnClickListener(v -> finish());
    }
}
