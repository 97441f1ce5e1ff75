package cn.telvobex.feparks.function.pointmall;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PointOrderBinding;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.component.BaseActivity;

/**
 * The exchange form that GoodsDetailActivity opens: the chosen goods with a quantity of one.
 */
public class IntegralExchangeActivity extends BaseActivity {

    public static void start(Context context, PointGoodsVO goods) {
        Intent intent = new Intent(context, IntegralExchangeActivity.class);
        intent.putExtra("PARAM", goods);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PointOrderBinding binding = DataBindingUtil.setContentView(this, R.layout.point_order);
        this.bindToolbar(binding, true);
        this.setTitleText(getString(R.string.jifen_ljdh));
        binding.setGoods(getIntent().getParcelableExtra("PARAM"));
        binding.setQuantity(1);
    }
}
