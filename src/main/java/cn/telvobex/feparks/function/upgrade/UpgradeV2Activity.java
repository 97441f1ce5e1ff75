/*
 * Upgrade page opened by UpgradeService with an AppUpgradeResponse. It shows the version and
 * change log and starts the install or download through ApkUpgradeHelper. For a forced update,
 * cancel, outside touches and the options menu are blocked, and the upgrade button leaves the page
 * open. Two back presses within two seconds end the whole app. A dismissed optional update is
 * recorded in the default MMKV under its versionCode, not through
 * ApkUpgradeHelper.saveIgnoredVersion.
 */
package cn.telvobex.feparks.function.upgrade;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.UpgradeV2ActivityBinding;
import cn.telvobex.feparks.model.protocol.AppUpgradeResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.NewBaseActivity;
import cn.telvobex.support.utils.ActivityUtils;
import cn.telvobex.support.utils.StatusBarUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;

public class UpgradeV2Activity extends NewBaseActivity<UpgradeV2ActivityBinding> {

    @Override
    public int getLayoutResId() {
        return R.layout.app_upgrades_v2;
    }

    private AppUpgradeResponse upgradeResponse;
    private int updateState;

    /**
     * NEW_TASK lets UpgradeService start this from the application context, which is not an
     * activity.
     */
    public static Intent createIntent(Context context, AppUpgradeResponse upgradeResponse) {
        Intent intent = new Intent(context, UpgradeV2Activity.class);
        intent.putExtra(UpgradeService.PARAM_DETAIL, upgradeResponse);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    //第一次点击的时间，强制更新时，点击两次返回键退出应用
    private long lastBackPressTime = 0;


    public void cancel(View view) {
        if (upgradeResponse == null) return;
        if (upgradeResponse.isForce()) {
            //强制更新，不能取消
            return;
        }
        // Stores true under the versionCode string as key, e.g. "13" -> true.
        MMKV.defaultMMKV().encode(upgradeResponse.getVersionCode(), true);
        finish();
    }

    @Override
    public void initViews() {
        StatusBarUtils.setTranslucent(this, null);
        StatusBarUtils.setDarkText(this);
        upgradeResponse = getIntent().getParcelableExtra(UpgradeService.PARAM_DETAIL);
        // updateState is read once here and then decides what upgrade does.
        updateState = ApkUpgradeHelper.getUpgradeState(upgradeResponse);
        binding.setVersionName(upgradeResponse.getVersionName());
        binding.contentText.setText(upgradeResponse.getDetail());
        binding.setVersionName(upgradeResponse.getVersionName());
        clearPendingIntent();
        applyTheme();
        binding.setDownloaded(updateState == 2);
        // Refusing the storage permissions closes the page, because the package is kept in
        // external storage.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Boolean granted) -> {
            if (!granted) {
                ToastUtils.show("请进入系统->应用授予[文件]权限");
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        if (upgradeResponse != null && upgradeResponse.isForce()) {
            // With a first press at 10,000 ms, a press at 11,500 ms is within 2000 ms and exits. A
            // press at 12,500 ms instead shows the warning again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, getString(R.string.exit_app), Toast.LENGTH_LONG).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Finishes every activity ActivityUtils tracks, then ends the process.
                ActivityUtils.finishAll();
                System.exit(0);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consuming every item, home/up included, stops a forced update from being left through
        // the toolbar.
        if (upgradeResponse != null && upgradeResponse.isForce()) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void upgrade(View view) {
        if (updateState == 2) {
            try {
                ApkUpgradeHelper.installApk(this);
            } catch (Exception e) {
                ToastUtils.show("安装失败了，请重新更新");
            }
        } else {
            String name = getResources().getString(R.string.app_name);
            ApkUpgradeHelper.handleUpgrade(UpgradeV2Activity.this, name, upgradeResponse);
        }
        // For a forced update the page stays open after the install or download starts, so the
        // user remains here.
        if (upgradeResponse != null && upgradeResponse.isForce()) return;
        finish();
    }

    protected void applyTheme() {
        if (upgradeResponse == null) return;
        // The no-tip text is hidden for forced updates and filled in otherwise.
        if (upgradeResponse.isForce()) {
            binding.noTipText.setVisibility(View.GONE);
        } else {
            binding.noTipText.setText(getString(R.string.no_tip));
        }
    }

    //非强制更新时点击外部关闭，窗口背景透明
    private void clearPendingIntent() {
        // Outside touches close the page unless the update is forced, and the transparent window
        // background lets what lies beneath show around the layout.
        setFinishOnTouchOutside(upgradeResponse == null || !upgradeResponse.isForce());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
