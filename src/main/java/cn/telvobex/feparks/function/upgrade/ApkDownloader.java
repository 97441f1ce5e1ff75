/*
 * Wraps the system DownloadManager to fetch an update package. One lazily created shared instance
 * deletes any older file at ApkUpgradeHelper.apkPath and enqueues a download to that path. It
 * later reports that download's status by id. The id returned by enqueueDownload is the one
 * queryDownloadStatus and the exposed manager's remove expect.
 */
package cn.telvobex.feparks.function.upgrade;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.telvobex.AppInfo;

import java.io.File;

public class ApkDownloader {

    private static ApkDownloader instance;
    private DownloadManager downloadManager;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ApkDownloader getInstance() {
        if (instance == null) {
            instance = new ApkDownloader();
        }
        return instance;
    }


    private ApkDownloader() {

        downloadManager = (DownloadManager) AppInfo.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Returns the DownloadManager.STATUS_* value of the matching row. It returns -1 when the query
     * gives null or no row, for example for a removed id. The finally block closes the cursor even
     * when the column lookup throws.
     */
    public int queryDownloadStatus(long id) {
        DownloadManager.Query query = new DownloadManager.Query()
                .setFilterById(id);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(cursor.getColumnIndexOrThrow(
                            DownloadManager.COLUMN_STATUS));
                }
            } finally {
                cursor.close();
            }
        }
        return -1;
    }


    /**
     * Deletes the previous file first so the new download starts on an empty path, then returns
     * the id from enqueue. Any exception is printed and rethrown for the caller to handle.
     */
    long enqueueDownload(String url, String title, String description) {

        // 删除已存在的旧安装包
        try {
            File file = new File(ApkUpgradeHelper.apkPath);
            if (file.exists()) {
                file.delete();
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationUri(Uri.fromFile(new File(ApkUpgradeHelper.apkPath)));
            request.setTitle(title);
            request.setDescription(description);
            request.setMimeType("application/vnd.android.package-archive");

            return downloadManager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }
}
