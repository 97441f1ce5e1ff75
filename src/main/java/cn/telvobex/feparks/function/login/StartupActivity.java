/*
 * Launch screen that checks the app signature. If the check passes, it replaces itself with
 * WelcomeActivity without a transition animation; if it fails, it shows a toast and closes.
 */
package cn.telvobex.feparks.function.login;

import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.SignatureChecker;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;

/**
 * 启动页 Activity
 */

public class StartupActivity extends BaseActivity {

    private void onTopicLoaded() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(StartupActivity.this, WelcomeActivity.class));
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        // On failure the toast is shown and the activity finishes without opening any other
        // screen.
        if (!SignatureChecker.isSignatureValid(this)) {
            ToastUtils.showToast("签名不一致，请到应用市场安装正版创寓");
            finish();
        } else onTopicLoaded();

    }

    @Override
    protected void onPause() {
        // Suppressing the transition here too keeps the hand-off to WelcomeActivity free of
        // animation.
        overridePendingTransition(0, 0);
        super.onPause();
    }
}
