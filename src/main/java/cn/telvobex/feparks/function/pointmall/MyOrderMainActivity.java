package cn.telvobex.feparks.function.pointmall;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.support.component.BaseActivity;

/**
 * The user's points orders, opened from the points mall header (PointMallHomeV2Adapter).
 */
public class MyOrderMainActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, MyOrderMainActivity.class);
    }
}
