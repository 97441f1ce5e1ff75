/*
 * Decides and performs the in-app upgrade step for a server upgrade response. getUpgradeState
 * yields 0 when nothing usable is downloaded, 1 while a download is in progress, and 2 when a
 * downloaded package is ready to install. It gets this by matching the stored versionCode, then
 * checking the stored download id through ApkDownloader. handleUpgrade acts on that state by
 * enqueueing a download and recording its id and versionCode in PreferenceStore, reporting
 * progress, or launching the installer. Installing goes ahead only when the archive at apkPath has
 * the app's package name, a higher versionCode and the same signature set.
 */
package cn.telvobex.feparks.function.upgrade;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.model.protocol.AppUpgradeResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.storage.PreferenceStore;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class ApkUpgradeHelper {
    public static final String TAG = ApkUpgradeHelper.class.getSimpleName();

    /**
     * Fixed location shared with ApkDownloader: the download destination, the archive inspection
     * and the installer Uri all read it, so changing it moves every step together.
     */
    static final String apkPath = Environment.getExternalStorageDirectory() + File.separator + "FeParks" + File.separator + "update.apk";

    //0：未下载，1：下载中，2：已下载可安装
    static int getUpgradeState(AppUpgradeResponse upgradeResponse) {
        // The recorded download id is trusted only when the stored versionCode equals this
        // response's. A stored "12" against a response of "13" returns 0, so a fresh download is
        // started.
        String lastVersion = PreferenceStore.getInstance().get("versionCode", "");
        if (lastVersion.equals(upgradeResponse.getVersionCode())) {
            return checkDownloadStatus();
        } else {
            return 0;
        }
    }

    /**
     * Defaults to "0" when no version has been ignored; UpgradeService turns it into a number for
     * its comparison baseline.
     */
    static String getIgnoredVersion() {
        return PreferenceStore.getInstance().get("ignoreVersionCode", "0");
    }

    //保存本次下载信息id，versionCode
    private static void saveDownloadInfo(long id, String versionCode) {
        // These keys are read back by getUpgradeState, checkDownloadStatus and cancelDownload.
        PreferenceStore.getInstance().put("downloadId", id);
        PreferenceStore.getInstance().put("versionCode", versionCode);
    }

    /**
     * Starts the system installer only if the archive passes isNewerThanInstalled, and otherwise
     * returns without doing anything. Exceptions are logged and rethrown so handleUpgrade can fall
     * back to downloading again.
     */
    public static void installApk(Context context) {

        try {
            PackageInfo apkInfo = getDownloadedApkInfo();
            if (isNewerThanInstalled(apkInfo, context)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(apkPath));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(new File(apkPath));
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * State 0 enqueues a download and 1 only shows a toast. State 2 installs, and if installing
     * throws, for example because the file is gone, it downloads again.
     */
    public static void handleUpgrade(Context context, String appName, AppUpgradeResponse upgradeRespone) {
        int upgradeState = ApkUpgradeHelper.getUpgradeState(upgradeRespone);
        switch (upgradeState) {
            case 0:
                startDownload(context, appName, upgradeRespone);
                break;
            case 1:
                Log.d(TAG, "apk is already downloading");
                ToastUtils.show("正在下载应用...");
                break;
            case 2:
                try {
                    installApk(context);
                } catch (Exception e) {
                    startDownload(context, appName, upgradeRespone);
                }
                break;
        }
    }

    //保存忽略该版本
    static void saveIgnoredVersion(String version) {
        // Read back by getIgnoredVersion; for a non-forced response in a silent check,
        // UpgradeService may use this as its comparison baseline.
        PreferenceStore.getInstance().put("ignoreVersionCode", version);
    }


    /**
     * 判断新版本是否比当前版本的高
     */
    private static boolean isNewerThanInstalled(PackageInfo apkInfo, Context context) {
        Log.e("Upgrade", "apkInfo..........." + apkInfo);
        if (apkInfo == null) {
            return false;
        }
        String selfPackageName = context.getPackageName();
        // An archive for any other package is never treated as newer.
        if (apkInfo.packageName.equals(selfPackageName)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(selfPackageName, PackageManager.GET_SIGNATURES);
                Log.e("Upgrade", "apkInfo.versionCode==" + apkInfo.versionCode + "..packageInfo.versionCode=" + packageInfo.versionCode);
                // Both conditions must hold: versionCode 13 over an installed 12 still returns
                // false if the signature sets differ, since such a package could not replace the
                // installed app.
                if (apkInfo.versionCode > packageInfo.versionCode && hasSameSignatures(apkInfo, packageInfo)) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Compares signatures as sets, so their order and any repeats do not matter; a null or empty
     * array on either side counts as a mismatch.
     */
    private static boolean hasSameSignatures(PackageInfo apkInfo, PackageInfo packageInfo) {
        if (apkInfo.signatures == null || packageInfo.signatures == null
                || apkInfo.signatures.length == 0 || packageInfo.signatures.length == 0) {
            return false;
        }
        return new HashSet<>(Arrays.asList(apkInfo.signatures))
                .equals(new HashSet<>(Arrays.asList(packageInfo.signatures)));
    }


    //获取已下载apk信息
    private static PackageInfo getDownloadedApkInfo() {
        Log.e("Upgrade", "path==" + apkPath);
        // getPackageArchiveInfo returns null when the file is missing or unparsable, and
        // signatures are requested for hasSameSignatures.
        return AppInfo.getContext().getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
    }

    //打开应用商店
    private static void openAppStore(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=cn.telvobex.feparks"));
            // resolveActivity confirms some app can open the link before the chooser is shown.
            // When none can, or anything throws, the same toast sends the user to a store instead.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                ToastUtils.show("下载失败，请打开应用商店或者在应用宝中搜索 创寓 进行更新");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("下载失败，请打开应用商店或者在应用宝中搜索 创寓 进行更新");
        }
    }

    //开始下载
    private static void startDownload(Context context, String appName, AppUpgradeResponse upgradeRespone) {
        try {
            String url = upgradeRespone.getUrl();
            String title = appName;

            // If enqueueing throws, for instance for a URL that is not http or https, nothing is
            // saved and the store page is opened instead.
            long id = ApkDownloader.getInstance().enqueueDownload(url, title, "下载完成后点击安装");
            //存储下载信息
            saveDownloadInfo(id, upgradeRespone.getVersionCode());
            Log.d(TAG, "apk start download " + id);
        } catch (Exception e) {
            e.printStackTrace();
            openAppStore(context);
        }
    }

    //检测下载状态
    private static int checkDownloadStatus() {
        // -1 means no download has been recorded.
        long downloadId = PreferenceStore.getInstance().get("downloadId", -1L);
        ApkDownloader apkDownloader = ApkDownloader.getInstance();
        if (downloadId != -1L) {
            // queryDownloadStatus gives -1 for an unknown or removed id, which falls to default
            // and reports 0.
            switch (apkDownloader.queryDownloadStatus(downloadId)) {
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_RUNNING:
                    return 1;

                case DownloadManager.STATUS_SUCCESSFUL:
                    // A finished download counts as ready only while the file is still a newer
                    // build with the same signatures. Otherwise its DownloadManager entry is
                    // removed and 0 leads to a new download.
                    PackageInfo apkInfo = getDownloadedApkInfo();
                    if (isNewerThanInstalled(apkInfo, AppInfo.getContext())) {
                        //下载成功并且未安装
                        return 2;
                    } else {
                        cancelDownload();
                        return 0;
                    }
                case DownloadManager.STATUS_FAILED:
                default:
                    return 0;
            }
        } else {
            return 0;
        }
    }

    //取消下载
    private static void cancelDownload() {
        long downloadId = PreferenceStore.getInstance().get("downloadId", -1L);
        // Reached only after a successful but unusable download, so the stale entry is dropped
        // from DownloadManager.
        ApkDownloader.getInstance().getDownloadManager().remove(downloadId);
    }
}
