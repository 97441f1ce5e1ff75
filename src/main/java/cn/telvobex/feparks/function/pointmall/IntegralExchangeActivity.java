/*
 * Shows the PointGoodsVO passed under the "PARAM" extra and lets the user pick a quantity on the
 * CountLayout. It then sends the goods id, the quantity and the note text to exchangeGoods. On
 * success it posts an IntHolder carrying the quantity on EventBus and finishes; failures are left
 * to ApiTransformer and ResponseObserver.
 */
package cn.telvobex.feparks.function.pointmall;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.api.ApiTransformer;
import cn.telvobex.feparks.api.ResponseObserver;
import cn.telvobex.feparks.databinding.PointOrderBinding;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.support.callback.BaseResponse;
import cn.telvobex.support.callback.BaseView;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.utils.OpenKeyUtils;

import de.greenrobot.event.EventBus;

/**
 * The exchange form that GoodsDetailActivity opens: the chosen goods, a quantity within its stock
 * and a note; 立即兑换 exchanges them for the user's points, then closes the form and the goods
 * detail (its IntHolder event).
 */
public class IntegralExchangeActivity extends BaseActivity implements BaseView<Object> {

    private PointOrderBinding binding;
    private PointGoodsVO goods;

    public static void start(Context context, PointGoodsVO goods) {
        Intent intent = new Intent(context, IntegralExchangeActivity.class);
        intent.putExtra("PARAM", goods);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.point_order);
        this.bindToolbar(binding, true);
        this.setTitleText(getString(R.string.jifen_ljdh));
        goods = getIntent().getParcelableExtra("PARAM");
        binding.setGoods(goods);
        // Stock is the upper bound and 1 is the lower. setRange clamps the starting count, so from
        // 0 with a stock of 5 it becomes max(1, min(0, 5)) = 1.
        binding.countLayout.setRange(goods.getStockNum(), 1);
        binding.countLayout.setCountListener((count, isAdd) -> binding.setQuantity(count));
        // setRange does not call the listener, so the quantity binding is seeded here from the
        // clamped count.
        binding.setQuantity(binding.countLayout.getCount());
        binding.bottomButton.setOnClickListener(v -> exchange());
    }

    private void exchange() {
        // The quantity is read from CountLayout when the button is pressed, so the request matches
        // what the stepper shows.
        HttpApiManager.getDefaultApi()
                .exchangeGoods(OpenKeyUtils.getEncodedOpenKey(), goods.getId(), binding.countLayout.getCount(), binding.descEdit.getText().toString())
                .compose(new ApiTransformer(this))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The count is read again for the event after the request has completed.
                        EventBus.getDefault().post(new IntHolder(binding.countLayout.getCount()));
                        finish();
                    }
                });
    }

    /**
     * Required by BaseView; this screen keeps no presenter.
     */
    @Override
    public void setPresenter(Object presenter) {
    }
}
