package cn.telvobex.feparks.function.rushbuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import cn.telvobex.support.component.BaseActivity;

/** All lottery goods, opened from the rush-buy home. */
public class OneYuanGoodsListMainActivity extends BaseActivity {

    private FrameLayout content;

    public static Intent createIntent(Context context) {
        return new Intent(context, OneYuanGoodsListMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        setTitle("全部商品");
        getSupportFragmentManager().beginTransaction()
                .replace(content.getId(), OneYuanGoodsListFragment.newInstance(null, null))
                .commitAllowingStateLoss();
    }
}
