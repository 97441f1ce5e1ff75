/*
 * Shows one PointMallOrderVO, passed as a Parcelable under "PARAM", by binding it to the
 * point_order_detail layout; nothing is loaded from the network.
 */
package cn.telvobex.feparks.function.pointmall;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PointOrderDetailBinding;
import cn.telvobex.feparks.model.vo.pointmall.PointMallOrderVO;
import cn.telvobex.support.component.BaseActivity;

/**
 * One points order, opened from the order list (PointMallOrderAdapter).
 */
public class MyIntegralOrderDetailActivity extends BaseActivity {

    public static void start(Context context, PointMallOrderVO order) {
        Intent intent = new Intent(context, MyIntegralOrderDetailActivity.class);
        // This key must match the one onCreate reads back, and start is the entry point that keeps
        // the two in step.
        intent.putExtra("PARAM", order);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PointOrderDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.point_order_detail);
        this.bindToolbar(binding, true);
        // The order is bound as it came in the intent; without a "PARAM" extra, getParcelableExtra
        // returns null and the binding receives null.
        binding.setOrder(getIntent().getParcelableExtra("PARAM"));
    }
}
