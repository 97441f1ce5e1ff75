/*
 * Reacts to download-complete broadcasts by comparing the finished download id with the id stored
 * under the "downloadId" preference. On a match it asks ApkUpgradeHelper to install, and any
 * exception from that call is printed and dropped.
 */
package cn.telvobex.feparks.function.upgrade.receivers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.telvobex.feparks.function.upgrade.ApkUpgradeHelper;
import cn.telvobex.support.preference.PreferenceHelper;

public class ApkInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("Upgrade", "onReceive...........");
        if (intent.getAction().equals("android.intent.action.DOWNLOAD_COMPLETE")) {
            Log.e("Upgrade", "onReceive...........1");
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            long id = PreferenceHelper.getInstance().get(
                    "downloadId", Long.valueOf(-1L)).longValue();
            Log.e("Upgrade", "onReceive...........downloadApkId=" + downloadApkId + "  id=" + id);
            // Broadcasts for other downloads have different ids and are ignored.
            if (downloadApkId == id) {
                try {
                    ApkUpgradeHelper.installApk(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
