package cn.telvobex.feparks.function.rushbuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BaseActivity;

/** All lottery goods, opened from the rush-buy home. */
public class OneYuanGoodsListMainActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, OneYuanGoodsListMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rush_buy_goods_list_main);
        initToolbar(findViewById(R.id.toolbar), true);
        setTitleText("全部商品");
        // the list fragment makes its own (hidden) bar the action bar, so the back closes the screen itself
        toolbar.setNavigationOnClickListener(v -> finish());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.goods_list_content, OneYuanGoodsListFragment.newInstance(null, null))
                .commitAllowingStateLoss();
    }
}
