package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.StringUtils;

/**
 * Mobile data recharge records, opened from the recharge screen's "记录" menu: the last recharge of
 * this run as TrafficMainActivity keeps it, or a note that there is none.
 */
public class TrafficListActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, TrafficListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("充值记录");
        TextView recordText = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        recordText.setPadding(padding, padding, padding, padding);
        if (StringUtils.isEmpty(TrafficMainActivity.tradeNo)) {
            recordText.setText("暂无充值记录");
        } else {
            recordText.setText("充值金额：" + StringUtils.formatTwoDecimals(TrafficMainActivity.rechargeAmount) + "元\n交易时间："
                    + TrafficMainActivity.tradeTime + "\n交易单号：" + TrafficMainActivity.tradeNo);
        }
        setContentView(recordText);
    }
}
