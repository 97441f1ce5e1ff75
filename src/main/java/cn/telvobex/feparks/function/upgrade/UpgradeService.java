/*
 * Runs an upgrade check on the IntentService worker thread. startUpgradeCheck passes a silent
 * flag, and onHandleIntent sends the channel and installed versionCode to the server. The response
 * decides what the user sees. If an upgrade exists and no download is running, UpgradeV2Activity
 * opens with the response. Otherwise a non-silent check reports a running download or that the app
 * is current. Errors show a failure dialog only when the check is not silent. isSilent is set per
 * intent and read by the response callbacks.
 */
package cn.telvobex.feparks.function.upgrade;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.function.login.model.PrivateDeployModel;
import cn.telvobex.feparks.model.protocol.AppUpgradeRequest;
import cn.telvobex.feparks.model.protocol.AppUpgradeResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.ActivityUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.view.dialog.ConfirmDialog;

public class UpgradeService extends IntentService {

    /**
     * Intent extra keys: PARAM carries the silent flag, and PARAM_DETAIL carries the response
     * handed to the upgrade activities.
     */
    static final String PARAM = "PARAM";
    static final String PARAM_DETAIL = "PARAM_DETAIL";
    private boolean isSilent;

    public UpgradeService() {
        super("UpgradeService");
    }

    /**
     * With force set, returns the installed versionCode. Otherwise withIgnored raises it to the
     * ignored version if that is larger: installed 12 with ignored "14" gives 14, so 13 and 14 are
     * not offered.
     */
    private int getTargetVersion(boolean withIgnored, boolean force) {
        Log.e("Test", "ChannelId====" + SystemUtils.getUmengChannel(this) + "  ignoreVersion====" + StringUtils.parseInt(ApkUpgradeHelper.getIgnoredVersion()) + "    MyApplication.VERSION_CODE=" + AppInfo.getVersionCode());
        if (force) {
            return AppInfo.getVersionCode();
        } else {
            return withIgnored ? Math.max(StringUtils.parseInt(ApkUpgradeHelper.getIgnoredVersion()), AppInfo.getVersionCode()) : AppInfo.getVersionCode();
        }
    }

    private void showUpdateFailure() {
        if (!isSilent) {
            // A top activity is needed to host the dialog; without one nothing is shown.
            Activity activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.setContent("更新失败了").setCancelable(true).create().show();
        }
    }


    public static void startUpgradeCheck(Context context, boolean isSilent) {
        Intent intent = buildIntent(context, isSilent);
        context.startService(intent);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onHandleIntent(Intent intent) {
        isSilent = intent.getBooleanExtra(PARAM, false);
        AppUpgradeRequest upgradeRequest = new AppUpgradeRequest();
        upgradeRequest.setChannelId(SystemUtils.getUmengChannel(this));
        // force is true here, so the request always carries the installed versionCode whatever was
        // ignored.
        upgradeRequest.setVersionCode(getTargetVersion(isSilent, true) + "");
        // The returned Disposable is discarded, which is what @SuppressLint("CheckResult") covers.
        new PrivateDeployModel().getUpdateApk(upgradeRequest).subscribe(this::handleUpgradeResponse,e -> onUpgradeError(e));
    }

    private void handleUpgradeResponse(AppUpgradeResponse mInfo) {
        boolean upgradeAvailable = isUpgradeAvailable(mInfo);
        int upgradeState = ApkUpgradeHelper.getUpgradeState(mInfo);
        // State 1 means a download is already running, so the page is skipped. A silent check then
        // shows nothing at all.
        if (upgradeAvailable && upgradeState != 1) {
            // Started from the application context, which works because createIntent sets
            // FLAG_ACTIVITY_NEW_TASK.
            AppInfo.getContext().startActivity(UpgradeV2Activity.createIntent(AppInfo.getContext(), mInfo));
        } else if (upgradeAvailable && !isSilent) {
            ToastUtils.show("正在下载新版本...");
        } else if (!upgradeAvailable && !isSilent) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.setContent("已是最新版本").setCancelable(true).create().show();
        }
    }

    /**
     * The error itself is not inspected; only the silent flag decides whether anything is shown.
     */
    private void onUpgradeError(Throwable e) throws Exception {
        showUpdateFailure();
    }

    private static Intent buildIntent(Context context, boolean silent) {
        Intent intent = new Intent(context, UpgradeService.class);
        intent.putExtra(PARAM, silent);
        return intent;
    }

    /**
     * Requires a non-empty versionCode and URL, plus a numeric getVersion above the baseline. For
     * a forced response the ignored version is left out, so a forced 14 is offered even if 14 was
     * ignored.
     */
    private boolean isUpgradeAvailable(AppUpgradeResponse upgradeRespone) {
        return !TextUtils.isEmpty(upgradeRespone.getVersionCode()) &&
                !TextUtils.isEmpty(upgradeRespone.getUrl()) &&
                getTargetVersion(isSilent, upgradeRespone.isForce()) < upgradeRespone.getVersion();
    }
}
