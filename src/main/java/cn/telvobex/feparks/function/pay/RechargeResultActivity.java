/*
 * Builds launch intents for the result screen and, on creation, turns the intent's order number
 * and recharge flag into a title, a result line and an order line. A missing order number means
 * failure, the flag picks recharge or payment wording, and the done button only closes the screen.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BaseActivity;

/**
 * Result of a recharge or payment made through Alipay, WeChat or FePay: success with the order number
 * and its order type, or failure when no order number is given.
 */
public class RechargeResultActivity extends BaseActivity {

    /**
     * Defaults to the recharge wording; pass false through the four-argument form for a payment.
     */
    public static Intent newIntent(Context context, String outTradeNo, String orderType) {
        return newIntent(context, outTradeNo, orderType, true);
    }

    public static Intent newIntent(Context context, String outTradeNo, String orderType, boolean recharge) {
        return new Intent(context, RechargeResultActivity.class).putExtra("outTradeNo", outTradeNo)
                .putExtra("orderType", orderType).putExtra("recharge", recharge);
    }

    /**
     * Passes no order number, so the screen always shows a failure title.
     */
    public static Intent newIntent(Context context, boolean recharge) {
        return newIntent(context, null, null, recharge);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_recharge_result_activity);
        initToolbar(findViewById(R.id.toolbar), true);
        String outTradeNo = getIntent().getStringExtra("outTradeNo");
        // Defaults to true, so an intent built without the flag reads as a recharge.
        boolean recharge = getIntent().getBooleanExtra("recharge", true);
        String title = outTradeNo == null ? (recharge ? "充值失败" : "支付失败")
                : getString(recharge ? R.string.recharge_success : R.string.pay_success_features2);
        setTitleText(title);
        ((TextView) findViewById(R.id.result_text)).setText(title);
        ((TextView) findViewById(R.id.order_no_text)).setText(outTradeNo == null ? "" : "订单号：" + outTradeNo);
        findViewById(R.id.done_button).setOnClickListener(v -> finish());
    }
}
