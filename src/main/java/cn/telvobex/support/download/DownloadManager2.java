/*
 * Keeps an in-memory list of download tasks that share one five-thread pool, and is the entry
 * point callers use to start, pause, resume, cancel and query downloads by task id. startDownload
 * first asks checkDownloadState whether the id is already tracked or the target file already
 * exists. Only when neither holds does it build a DownloadInfo, wrap it in a DownloadTask and
 * start it. Each task gets the shared removal listener, so a task that completes drops itself from
 * the list, while removeTask drops cancelled ones. The listener, progress and control methods all
 * find tasks by a linear scan on the task id.
 */
package cn.telvobex.support.download;

import android.content.Context;

import cn.telvobex.AppInfo;
import cn.telvobex.support.download.db.entity.DownloadInfo;
import cn.telvobex.support.utils.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 下载管理类
 *  */
public class DownloadManager2 {
    /**
     * Core and maximum size are both maxConcurrent, so at most five downloads run at once and the
     * rest wait in a queue bounded at 2000. A further submission is rejected by the pool's default
     * policy with RejectedExecutionException.
     */
    private ThreadPoolExecutor executor;
    //任务实体
    private ArrayList<DownloadTask> tasks;
    private Context context;
    private final int maxConcurrent = 5;
    private String downloadDir;
    private DownloadTask.TaskRemovalListener removalListener = null;
    /**
     * Passed to each new task as its resume flag. When true, the task sends a Range header, saves
     * progress to the database and retries failed passes.
     */
    private boolean resumeEnabled = false;

    public DownloadManager2(Context context) {
        this.context = context;
        initialize(context);
    }

    /**
     * Holder idiom: the JVM builds the single instance on the first getInstance call, using the
     * application context from AppInfo.
     */
    private static class InstanceHolder {
        private static final DownloadManager2 instance = new DownloadManager2(AppInfo.getContext());
    }

    public static DownloadManager2 getInstance() {
        return InstanceHolder.instance;
    }

    private void initialize(Context context) {
        executor = new ThreadPoolExecutor(maxConcurrent, maxConcurrent, 30, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(2000));
        // Called by a task from notifyComplete. It removes the first task with that id and returns
        // at once, so the loop never reads past the shrunken list.
        removalListener = new DownloadTask.TaskRemovalListener() {
            @Override
            public void onTaskRemoved(String taskId) {
                int size = tasks.size();
                for (int i = 0; i < size; i++) {
                    DownloadTask downloadTask = tasks.get(i);
                    if (downloadTask.getTaskId().equals(taskId)) {
                        tasks.remove(downloadTask);
                        return;
                    }
                }
            }
        };
        tasks = new ArrayList<DownloadTask>();
    }

    /**
     * Returns null when taskId is null or no tracked task has that id; the first match wins.
     */
    private DownloadTask findTask(String taskId) {
        DownloadTask result = null;
        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            DownloadTask downloadTask = tasks.get(i);
            if (taskId != null && taskId.equals(downloadTask.getTaskId())) {
                result = downloadTask;
                break;
            }
        }
        return result;
    }

    /**
     * @param taskId       ===null 默认文件名作为Key
     * @param downloadUrl  下载地址
     * @param saveFileName 保存名
     * @return 0：有相同任务 正在任务队列执行==== 1:从新开启新任务===-1===手机已经存在文件了
     */
    public int enqueueDownload(String taskId, String downloadUrl, String saveFileName) {
        // Passes Integer.MAX_VALUE as the thread count and a null save path, so the path comes
        // from FileUtils2.getSavePath.
        return startDownload(taskId, downloadUrl, saveFileName, Integer.MAX_VALUE, null);
    }

    public int startDownload(String taskId, String downloadUrl,
                             String saveFileName, int threadCount, String saveFilePath) {
        boolean isContinue = true;
        // A null id falls back to the file name, so a second download saving the same name gets
        // the same id and returns 0.
        if (taskId == null) {
            taskId = saveFileName;
        }
        int code = checkDownloadState(taskId, saveFileName, saveFilePath);
        //任务已经存在或文件已经存在
        if (code != 1) return code;
        //开始新任务
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setDownloadDir(downloadDir);
        // A new task always starts from zero bytes. Because isContinue is true, the task
        // constructor saves this info to the database when resumable.
        downloadInfo.setDownloadedSize(0L);
        downloadInfo.setThreadCount(threadCount);
        downloadInfo.setTaskId(taskId);
        downloadInfo.setFileName(saveFileName);
        downloadInfo.setUrl(downloadUrl);
        if (saveFilePath == null) {
            downloadInfo.setSavePath(FileUtils2.getSavePath(taskId, saveFileName));
        } else {
            //设置文件保存路径
            downloadInfo.setSavePath(saveFilePath);
        }
        DownloadTask task = new DownloadTask(context, downloadInfo, executor, downloadDir,
                resumeEnabled, isContinue);
        // The listener and the list entry are set before start, so a completion posted by the
        // download thread can find and remove this task.
        task.setStateListener(removalListener);
        tasks.add(task);
        if (resumeEnabled) {
            task.setResumable(true);
        } else {
            task.setResumable(false);
        }
        task.start();
        return 1;
    }

    /**
     * Registers the listener under the "public" key on each task tracked now, replacing any
     * earlier public listener. Tasks started later do not get it, and a null listener removes the
     * key.
     */
    public void setPublicListener(DownloadListener2 downloadListener) {
        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            DownloadTask downloadTask = tasks.get(i);
            downloadTask.addListener("public", downloadListener);
        }
    }

    /**
     * cancel stops the download and deletes the task's database row and temporary file before the
     * task leaves the list. An unknown id does nothing.
     */
    public void removeTask(String taskId) {
        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            DownloadTask downloadTask = tasks.get(i);
            if (downloadTask.getTaskId().equals(taskId)) {
                downloadTask.cancel();
                tasks.remove(downloadTask);
                break;
            }
        }
    }

    /**
     * Only the first task matching dbKey gets the listener, under the "private" key, so each task
     * holds at most one private listener.
     */
    public void setPrivateListener(String dbKey, DownloadListener2 downloadListener) {
        int listSize = tasks.size();
        for (int i = 0; i < listSize; i++) {
            DownloadTask downloadTask = tasks.get(i);
            if (downloadTask.getTaskId().equals(dbKey)) {
                downloadTask.addListener("private", downloadListener);
                break;
            }
        }
    }

    /**
     * Example: with task "a" tracked, checkDownloadState("a", ...) returns 0 before any disk
     * check. An untracked id whose save-path file exists returns -1, and any other id returns 1.
     * storageDir, when given, is tested as the full file path.
     */
    public int checkDownloadState(String taskId, String saveFileName, String storageDir) {
        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            DownloadTask downloadTask = tasks.get(i);
            if (downloadTask.getTaskId().equals(taskId)) {
                // 有相同任务 正在任务队列执行
                return 0;
            }
        }
        //判断手机是否存在
        if (storageDir == null) {
            if (new File(FileUtils2.getSavePath(taskId, saveFileName)).exists()) {
                //任务队列中不存在，但是手机中存在
                return -1;
            }
        } else if (new File(storageDir).exists()) {
            return -1;
        }
        //开始新任务
        return 1;
    }

    /**
     * Builds a fresh snapshot on each call. Percent is downloaded*100/size in long arithmetic, so
     * 2,500,000 of 10,000,000 gives 25. It is left unset when the size is 0 to avoid dividing by
     * zero.
     */
    public ArrayList<DownloadProgress> getDownloadList() {
        ArrayList<DownloadProgress> list = new ArrayList<DownloadProgress>();
        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            DownloadTask task = tasks.get(i);
            DownloadInfo info = task.getInfo();
            DownloadProgress progress = new DownloadProgress();
            progress.setFileName(info.getFileName());
            progress.setRunning(task.isRunning());
            progress.setTaskId(info.getTaskId());
            progress.setFileSize(info.getFileSize());
            if (info.getFileSize() != 0)
                progress.setProgress((int) (info.getDownloadedSize() * 100 / info.getFileSize()));
            list.add(progress);
        }
        return list;
    }

    /**
     * start has no effect while the task's download thread still exists, so resuming a running
     * task changes nothing.
     */
    public void resumeTask(String taskId) {
        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            DownloadTask task = tasks.get(i);
            if (task.getTaskId().equals(taskId)) {
                task.start();
                break;
            }
        }
    }

    /**
     * Removes only the "public" entry, leaving each task's private listener in place.
     */
    public void removePublicListeners() {
        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            DownloadTask task = tasks.get(i);
            task.removeListener("public");
        }
    }

    /**
     * pause keeps the task in the list, and keeps its byte count when resumable, so resumeTask can
     * continue it.
     */
    public void pauseTask(String taskId) {
        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            DownloadTask task = tasks.get(i);
            if (task.getTaskId().equals(taskId)) {
                task.pause();
                break;
            }
        }
    }

    /**
     * Unlike getDownloadList, also fills in the downloaded size and save path. Returns null for an
     * unknown id.
     */
    public DownloadProgress getDownloadProgress(String taskId) {
        DownloadTask task = findTask(taskId);
        if (task == null)
            return null;
        DownloadInfo info = task.getInfo();
        if (info == null)
            return null;
        DownloadProgress progress = new DownloadProgress();
        progress.setFileName(info.getFileName());
        progress.setRunning(task.isRunning());
        progress.setTaskId(info.getTaskId());
        progress.setDownloadedSize(info.getDownloadedSize());
        progress.setFileSize(info.getFileSize());
        progress.setPath(info.getSavePath());
        if (info.getFileSize() != 0)
            progress.setProgress((int) (info.getDownloadedSize() * 100 / info.getFileSize()));

        return progress;

    }

}
