/*
 * Keeps a downloaded patch file in step with the server and hands it to PatchLoader. updatePatch
 * first applies a patch already recorded in preferences and present on disk. It then asks the
 * server for current patch info, which debuggable builds skip, and retries once against a backup
 * base URL after an error or an unsuccessful reply. An enabled patch that is newer or missing is
 * fetched with DownloadManager and polled by a Timer; a finished file of the expected size is
 * recorded and loaded. A disabled patch has its file deleted. These steps share state through
 * static fields.
 */
package cn.telvobex.feparks.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import cn.telvobex.AppInfo;
import cn.telvobex.MyTinkerApplicationLike;
import cn.telvobex.feparks.api.PatchApi;
import cn.telvobex.feparks.model.protocol.AppUpgradePatchResponse;
import cn.telvobex.feparks.patch.PatchLoader;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.SslHelper;
import cn.telvobex.support.converter.ConverterFactoryProvider;
import cn.telvobex.support.preference.PreferenceHelper;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class AppPatchManager {
    /**
     * Preference key holding the JSON of the last completely downloaded PatchInfo; an empty string
     * means none is recorded, which loadPatch relies on.
     */
    public static final String KEY_PATCH_INFO = "KEY_PATCH_INFO";
    private static final String backupUrl = "https://backup.example";

    /**
     * Polls the download started by downloadPatch and is cancelled on failure or success.
     */
    private static Timer timer;
    /**
     * Last server reply; progressPatchInfo, downloadPatch, downloadFinish and the receiver in
     * listener all read its data, so it must be set before they run.
     */
    private static AppUpgradePatchResponse response;
    /**
     * Id returned by DownloadManager.enqueue; the timer polls this id.
     */
    private static long id;
    /**
     * Size reported for the download row, compared with the file length in downloadFinish.
     */
    private static long mTotalSize;
    /**
     * Starts at the primary HTTPS base URL; only switchUrl changes it, to the backup, and nothing
     * resets it.
     */
    private static String baseUrl = HttpApiManager.getHttpsBaseUrl();
    private static DownloadManager downloadManager;
    private static BroadcastReceiver broadcastReceiver;
    /**
     * Computed when the class loads; on API 23 and above getMyFileDirs calls AppInfo.getContext(),
     * so the app context must exist before this class is first used.
     */
    public static final String patchDir = getMyFileDirs();

    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the installed app's flags.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static void updatePatch() {
        // A previously downloaded patch is applied before the network check, which may later
        // replace it.
        loadPatch();
        checkPatch();
    }

    public static void loadPatch() {
        try {
            String jsonData = PreferenceHelper.getInstance().getString(KEY_PATCH_INFO, "");
            if (jsonData.isEmpty()) return;

            Gson gson = new Gson();
            AppUpgradePatchResponse.PatchInfo patchInfo = gson.fromJson(jsonData, AppUpgradePatchResponse.PatchInfo.class);
            Log.e("cww", "local patch data = " + jsonData);

            if (patchInfo == null) {
                return;
            }

            // The file name is fixed, so this checks the single patch slot rather than one file
            // per patch number.
            File file = new File(patchDir, getFileName(patchInfo));
            if (file.exists()) {
                Log.e("cww", "合并");
                // Loading happens only when a record exists and the file is on disk.
                PatchLoader.INSTANCE.start2();
            }
        } catch (Exception e) {
            Log.e("cww", "e:" + e.getMessage());
        }
    }

    private static void checkPatch() {
        // Debuggable builds never fetch patch info.
        if (isApkInDebug(AppInfo.getContext())) {
            return;
        }

        // Five-second read and connect timeouts keep a failed check short before switchUrl
        // retries.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .sslSocketFactory(SslHelper.getSslSocketFactory())
                .hostnameVerifier(SslHelper.getHostnameVerifier())
                .readTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();

        new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(ConverterFactoryProvider.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PatchApi.class)
                .getPatchInfo("patch", AppInfo.getContext().getPackageName(), MyTinkerApplicationLike.VERSION_CODE + "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppUpgradePatchResponse>() {
                    @Override
                    public void accept(AppUpgradePatchResponse patchResponse) throws Exception {
                        response = patchResponse;

                        // A successful reply without data is handled like an error.
                        if (response.isSuccess() && response.getData() != null) {
                            progressPatchInfo();
                        } else {
                            switchUrl();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        switchUrl();
                    }
                });
    }

    private static void progressPatchInfo() {
        try {
            // Enable flag "1" means the patch should be on disk; any other value means it should
            // be removed.
            if ("1".equals(response.getData().getEnable())) {
                final AppUpgradePatchResponse.PatchInfo upgradeData = response.getData();
                String patchInfo = PreferenceHelper.getInstance().getString(KEY_PATCH_INFO, "");
                // Gson returns null for the empty default string, so with no record the local
                // number is 0.
                AppUpgradePatchResponse.PatchInfo saveResponse = new Gson().fromJson(patchInfo, AppUpgradePatchResponse.PatchInfo.class);
                // Patch numbers are parsed as ints; a non-numeric value throws, and the catch
                // below only logs it.
                int currentPathNo = upgradeData != null ? Integer.parseInt(upgradeData.getPatchNo()) : 0;
                int sourcePatchNo = saveResponse != null ? Integer.parseInt(saveResponse.getPatchNo()) : 0;
                Log.e("cww", "newPatchNo=" + currentPathNo + ", localPatchNo=" + sourcePatchNo);

                // For example, server 5 and recorded 3 start a download; equal numbers download
                // again only when the file is missing.
                if (currentPathNo > sourcePatchNo) {
                    downloadPatch();
                } else {
                    if (!new File(patchDir, getFileName(upgradeData)).exists()) {
                        downloadPatch();
                    }
                }
            } else {
                // Because the file name is fixed, the local patch file is deleted whatever patch
                // number it holds.
                File patchTempFile = new File(patchDir, getFileName(response.getData()));
                if (patchTempFile.exists()) {
                    boolean b = patchTempFile.delete();
                    Log.e("cww", "删除补丁:" + patchTempFile.getPath() + ", " + b);
                }

                final AppUpgradePatchResponse.PatchInfo upgradeData = response.getData();
                String patchInfo = PreferenceHelper.getInstance().getString(KEY_PATCH_INFO, "");
                AppUpgradePatchResponse.PatchInfo saveResponse = new Gson().fromJson(patchInfo, AppUpgradePatchResponse.PatchInfo.class);
                int currentPathNo = upgradeData != null ? Integer.parseInt(upgradeData.getPatchNo()) : 0;
                int sourcePatchNo = saveResponse != null ? Integer.parseInt(saveResponse.getPatchNo()) : 0;

                // The record is cleared only when it holds the disabled patch number; a record
                // with a different number keeps its entry.
                if (currentPathNo == sourcePatchNo) {
                    PreferenceHelper.getInstance().putString(KEY_PATCH_INFO, "");
                    Log.e("cww", "删除key:" + currentPathNo);
                }
            }
        } catch (Exception e) {
            Log.e("cww", "progressPatchInfo:" + e.getMessage());
        }

    }

    /**
     * Runs on the Timer thread, so downloadFinish and loadPatch also run off the main thread when
     * a download succeeds.
     */
    private static void checkStatus(long id) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = downloadManager.query(query);

        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);
            switch (status) {
                case DownloadManager.STATUS_FAILED:
                    // A failed download stops polling, and no retry is made here.
                    if (timer != null) {
                        timer.cancel();
                    }
                    cursor.close();
                    break;

                // Paused and pending downloads keep being polled.
                case DownloadManager.STATUS_PAUSED:
                    break;

                case DownloadManager.STATUS_PENDING:
                    break;

                case DownloadManager.STATUS_RUNNING:
                    int bytesDL = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // Multiplying by 100L makes the product a long before the division; 1,500,000
                    // of 3,000,000 bytes gives 50.
                    long percent = (bytesDL * 100L) / totalBytes;
                    mTotalSize = totalBytes;
                    break;

                case DownloadManager.STATUS_SUCCESSFUL:
                    String saveFileName;
                    // From API 24 the path comes from the local_uri column, parsed to a file path,
                    // and a null URI gives an empty path. Older releases read local_filename
                    // directly.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        String uriString = cursor.getString(cursor.getColumnIndex("local_uri"));
                        if (uriString != null) {
                            saveFileName = Uri.parse(uriString).getPath();
                        } else {
                            saveFileName = "";
                        }
                    } else {
                        saveFileName = cursor.getString(cursor.getColumnIndex("local_filename"));
                    }

                    if (timer != null) {
                        timer.cancel();
                    }
                    mTotalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // The cursor is closed before downloadFinish, and the final isClosed check
                    // skips a cursor that is already closed.
                    cursor.close();
                    downloadFinish(saveFileName);
                    break;
            }
        }
        // Closes the cursor for every status that did not close it already.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Accepts the file only when its length equals the reported total size. The record is written
     * before loadPatch because loadPatch returns early without it; a file whose size does not
     * match is deleted and nothing is recorded.
     */
    private static void downloadFinish(String path) {
        Log.e("cww", "下载结束：" + path);
        File patchTempFile = new File(path);
        if (patchTempFile.exists()) {
            if (patchTempFile.length() == mTotalSize) {
                Gson gson = new Gson();
                PreferenceHelper.getInstance().putString(KEY_PATCH_INFO, gson.toJson(response.getData()));
                loadPatch();
            } else {
                Log.e("cww", "下载文件长度不符!");
                patchTempFile.delete();
            }
        }
    }

    private static void startTimer() {
        // Creates a timer only while the field is null; the first poll comes after 100 ms and then
        // every 300 ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    checkStatus(id);
                }
            }, 100, 300);
        }
    }

    private static void downloadPatch() {
        if (!new File(patchDir).exists()) {
            new File(patchDir).mkdirs();
        }

        // The URL is built from the current base URL, so after switchUrl it targets the backup
        // host as well.
        String patchUrl = baseUrl + "/oss/getOssFileJumping?filecode=" + response.getData().getFileCode();
        File file = new File(patchDir, getFileName(response.getData()));
        // Removes any earlier file at the fixed path before the new download is directed there.
        if (file.exists()) {
            file.delete();
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(patchUrl));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setDestinationUri(Uri.fromFile(new File(patchDir, getFileName(response.getData()))));// 设置文件存储路径
        request.setMimeType("application/vnd.android.package-archive");
        if (downloadManager == null) {
            downloadManager = (DownloadManager) AppInfo.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        }

        // If the download service is unavailable, nothing is enqueued and no polling starts.
        if (downloadManager != null) {
            id = downloadManager.enqueue(request);
            startTimer();
            Log.e("cww", "开始下载：" + patchUrl);
        }
    }

    /**
     * Registers a receiver for download completion that reacts only to the given id. It records
     * the patch info when the file is non-empty, with no size check and no loadPatch call, then
     * unregisters itself.
     */
    private static void listener(long id) {
        IntentFilter filter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
        final long downLoadId = id;
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downId == downLoadId) {
                    File patchTempFile = new File(patchDir, getFileName(response.getData()));
                    if (patchTempFile.exists() && patchTempFile.length() > 0) {
                        Gson gson = new Gson();
                        PreferenceHelper.getInstance().putString(KEY_PATCH_INFO, gson.toJson(response.getData()));
                        Log.e("cww", "补丁下载结束");
                    }

                    if (broadcastReceiver != null) {
                        context.unregisterReceiver(broadcastReceiver);
                        broadcastReceiver = null;
                    }
                }
            }
        };
        AppInfo.getContext().registerReceiver(broadcastReceiver, filter);
    }

    private static String getMyFileDirs() {
        String dir;
        // On API 23 and above this uses the app's external cache dir, and on older releases the
        // external storage root; both add a "robust" subdirectory with a trailing separator,
        // created if missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dir = AppInfo.getContext().getExternalCacheDir().getPath() + File.separator + "robust" + File.separator;
        } else {
            dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "robust" + File.separator;
        }
        if (!new File(dir).exists()) {
            new File(dir).mkdirs();
        }
        return dir;
    }

    /**
     * Ignores info and always returns the same name, so patchDir holds at most one patch file.
     */
    private static String getFileName(AppUpgradePatchResponse.PatchInfo info) {
        return "patch_temp.jar";
    }

    /**
     * Moves to the backup URL and checks again only while still on the primary URL, so at most one
     * retry happens per process and a failure on the backup ends the check.
     */
    private static void switchUrl() {
        if (baseUrl.equals(HttpApiManager.getHttpsBaseUrl())) {
            baseUrl = backupUrl;
            checkPatch();
        }
    }
}
