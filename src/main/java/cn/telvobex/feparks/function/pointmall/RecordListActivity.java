package cn.telvobex.feparks.function.pointmall;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.support.component.BaseActivity;

/**
 * The user's points records, opened from the points mall header.
 */
public class RecordListActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, RecordListActivity.class);
    }
}
