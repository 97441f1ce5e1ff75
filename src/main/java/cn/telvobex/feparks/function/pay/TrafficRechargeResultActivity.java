/*
 * Shows a recharge success screen filled from the static trade fields of TrafficMainActivity.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ApplyButtonBaseBinding;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.StringUtils;

public class TrafficRechargeResultActivity extends BaseActivity {
    private ApplyButtonBaseBinding viewBinding;

    public static Intent newIntent(Context context){
        Intent intent = new Intent(context,TrafficRechargeResultActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this,R.layout.pay_traffic_recharge_result);
        bindToolbar(viewBinding,true);
        // The amount is formatted to two decimals with "元" appended; the time and trade number are
        // shown as stored.
        viewBinding.setTitle(StringUtils.formatTwoDecimals(TrafficMainActivity.rechargeAmount)+"元");
        viewBinding.setStatusText(TrafficMainActivity.tradeTime);
        viewBinding.setDescription(TrafficMainActivity.tradeNo);
        setTitleText(getString(R.string.recharge_success));
    }

    /**
     * Click handler bound from the layout; it closes the screen.
     */
    public void finish(View view){
        finish();
    }
}
