package cn.telvobex.support.download;

import cn.telvobex.support.download.db.entity.DownloadInfo;

/**
 * Told how a download task goes: started, progressed, stopped, failed or finished.
 */
public interface DownloadListener2 {
    void onStart(DownloadInfo info);

    void onProgress(DownloadInfo info, boolean resumable);

    void onStop(DownloadInfo info, boolean resumable);

    void onError(DownloadInfo info);

    void onComplete(DownloadInfo info);
}
