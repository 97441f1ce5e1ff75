/*
 * Shows one consumption record that arrives as JSON in the intent extra "vo" and is parsed into a
 * ConsumeDetailVo. onCreate fills the shared header (body text, amount, pay method row) and then
 * picks one of two four-row layouts. The choice depends on the sign of the parsed amount. Both
 * layout helpers read the parsed record, so they run only after the null check.
 */
package cn.telvobex.feparks.function.pay;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ConsumeDetailBinding;
import cn.telvobex.feparks.model.vo.ConsumeDetailVo;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.StringUtils;

/**
 * 消费明细
 */

public class ConsumeDetailActivity extends BaseActivity {

    private ConsumeDetailBinding binding;
    /**
     * Parsed from the intent in onCreate. It must be non-null before either layout helper is
     * called.
     */
    private ConsumeDetailVo consumeDetail;

    /**
     * Layout for a positive amount (for example propay "50" parses to 50 > 0): recharge icon, red
     * body text, and account, time and id rows. The balance value is left blank.
     */
    private void onTopicLoaded() {

        binding.headIcon.setImageDrawable(getResources().getDrawable(R.drawable.consume_detail_head_icon));
        binding.bodyInfoText.setTextColor(Color.parseColor("#FF6262"));
        binding.firstLabel.setText("充值账号");
        binding.firstValue.setText(consumeDetail.getBodyInfo());
        binding.secondLabel.setText("创建时间");
        binding.secondValue.setText(consumeDetail.getProtime());
        binding.thirdLabel.setText("业务编号");
        binding.thirdValue.setText(consumeDetail.getProid());
        binding.fourthLabel.setText("账户余额");
        binding.fourthValue.setText("");
    }

    /**
     * Layout for an amount that parses to zero or less (for example "-12.50"): consume icon, green
     * body text, and the order id in the fourth row. The consumption type value is left blank.
     */
    private void showConsumeInfo() {

        binding.headIcon.setImageDrawable(getResources().getDrawable(R.drawable.consume_detail_head_icon_consume));
        binding.bodyInfoText.setTextColor(Color.parseColor("#17D0BC"));
        binding.firstLabel.setText("收费机号");
        binding.firstValue.setText(consumeDetail.getBodyInfo());
        binding.secondLabel.setText("消费类型");
        binding.secondValue.setText("");
        binding.thirdLabel.setText("创建时间");
        binding.thirdValue.setText(consumeDetail.getProtime());
        binding.fourthLabel.setText("订单编号");
        binding.fourthValue.setText(consumeDetail.getProid());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.consume_detail_layout);
        bindToolbar(binding, true);
        setTitleText(getString(R.string.yft_xfmx));

        if (getIntent() != null) {

            String data = getIntent().getStringExtra("vo");

            // An empty or missing extra returns here, before the null check, so the screen stays
            // open with only the toolbar set up.
            if (TextUtils.isEmpty(data))
                return;

            consumeDetail = JsonUtils.fromJson(data, ConsumeDetailVo.class);
        }

        // Reached with null when the intent is null or the JSON parses to null; the screen then
        // closes.
        if (consumeDetail == null) {
            finish();
            return;
        }

        binding.bodyInfoText.setText(consumeDetail.getBodyInfo());
        binding.amountText.setText(StringUtils.formatTwoDecimals(consumeDetail.getPropay()));
        binding.payMethodLabel.setText(getString(R.string.pay_method));
        binding.payMethodValue.setText("");

        // Zero counts as consumption, so "0" goes to showConsumeInfo.
        if (StringUtils.parseDouble(consumeDetail.getPropay()) > 0) {
            onTopicLoaded();
        } else {
            showConsumeInfo();
        }
    }
}
