/*
 * Intro page for the gesture lock: goLock opens LockActivity, and the page registers with EventBus
 * so that a FinishEvent2, posted when LockSettingActivity saves a pattern, closes it.
 */
package cn.telvobex.feparks.function.setting.lock;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.event.FinishEvent2;
import cn.telvobex.support.component.BaseActivity;

import de.greenrobot.event.EventBus;

/**
 * 手势密码提示页
 */
public class LockTipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.lock_tip_activity);
        EventBus.getDefault().register(this);
    }

    public void goLock(View view) {
        this.startActivity(LockActivity.newIntent(this));
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread for each posted FinishEvent2.
     */
    public void onEventMainThread(FinishEvent2 event) {
        finish();
    }

}
