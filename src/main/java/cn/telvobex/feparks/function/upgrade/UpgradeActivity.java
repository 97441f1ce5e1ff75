/*
 * Dialog-style upgrade screen that shows the version name and change log of the AppUpgradeResponse
 * passed in its intent. It lets the user install an already downloaded package, start the
 * download, or close and optionally ignore the version. The download state is read once in
 * initViews and decides what the upgrade button does. For a forced update, cancel does nothing,
 * while upgrade always finishes the screen.
 */
package cn.telvobex.feparks.function.upgrade;

import android.Manifest;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.UpgradeActivityBinding;
import cn.telvobex.feparks.model.protocol.AppUpgradeResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.NewBaseActivity;
import cn.telvobex.support.utils.DisplayUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class UpgradeActivity extends NewBaseActivity<UpgradeActivityBinding> {

    private AppUpgradeResponse upgradeResponse;

    private int updateState;

    @Override
    public int getLayoutResId() {
        return R.layout.app_upgrades;
    }

    public void cancel(View view) {
        if (upgradeResponse.isForce()) {
            //强制更新，不能取消
            return;
        }
        // When the box is checked, the version is stored as ignored through saveIgnoredVersion
        // before closing.
        if (binding.ignoreCheckBox.isChecked()) {
            ApkUpgradeHelper.saveIgnoredVersion(upgradeResponse.getVersionCode());
        }
        finish();
    }

    @Override
    public void initViews() {
        // updateState is computed only here, so a download that finishes while the dialog is open
        // changes nothing until it is opened again.
        upgradeResponse = getIntent().getParcelableExtra(UpgradeService.PARAM_DETAIL);
        updateState = ApkUpgradeHelper.getUpgradeState(upgradeResponse);
        binding.setVersionName(upgradeResponse.getVersionName());
        binding.contentText.setText("更新内容\n" + upgradeResponse.getDetail());
        binding.setVersionName(upgradeResponse.getVersionName());
        applyTheme();
        binding.setDownloaded(updateState == 2);
        // Storage permissions are needed because the package lives in external storage; refusing
        // them closes the dialog.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Boolean granted) -> {
            if (!granted) {
                ToastUtils.show("请进入系统->应用授予[文件]权限");
                finish();
            }
        });

    }

    public void upgrade(View view) {
        // State 2 installs directly and shows a toast if that throws. Any other state goes through
        // handleUpgrade, which checks the state again itself.
        if (updateState == 2) {
            try {
                ApkUpgradeHelper.installApk(this);
            } catch (Exception e) {
                ToastUtils.show("安装失败了，请重新更新");
            }
        } else {
            String name = getResources().getString(R.string.app_name);
            ApkUpgradeHelper.handleUpgrade(UpgradeActivity.this, name, upgradeResponse);
        }
        finish();
    }

    /**
     * A forced update cannot be closed by touching outside. The window is 80% of screen width,
     * e.g. (int)(1080 * 0.8f) = 864 px.
     */
    protected void applyTheme() {
        setFinishOnTouchOutside(upgradeResponse == null || !upgradeResponse.isForce());
        Window window = getWindow();
        LayoutParams lp = window.getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth() * 0.8f);
        lp.height = LayoutParams.WRAP_CONTENT;
        window.setLayout(lp.width, lp.height);

    }


}
