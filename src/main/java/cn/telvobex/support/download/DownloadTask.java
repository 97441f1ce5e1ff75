/*
 * Runs one download: a DownloadThread submitted to the shared executor connects to the URL and
 * writes into a temporary file in the download directory named "(" + encoded task id + ")" + file
 * name, then moves it to the save path on success. When resumable, it requests the remaining bytes
 * with a Range header, saves progress to DownloadDatabase and retries a failed pass up to
 * maxRetries times. The download thread never calls listeners directly. Instead it posts message
 * codes to a Handler, which calls every registered listener on the Handler's thread and, on
 * completion, the TaskRemovalListener. start, pause and cancel create or drop the thread, and a
 * null downloadThread means none is active.
 */
package cn.telvobex.support.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.telvobex.support.download.db.DownloadDatabase;
import cn.telvobex.support.download.db.entity.DownloadInfo;
import cn.telvobex.support.http.cookie.AttachmentCookieInject;
import cn.telvobex.support.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public class DownloadTask {


    /**
     * Keyed by tag, so each tag holds one listener; the manager uses "public" and "private".
     */
    private HashMap<String, DownloadListener2> listeners;
    private DownloadInfo info;
    /**
     * Running byte count written by the download thread; persistState and getInfo copy it into
     * info.
     */
    private long downloadedBytes;
    private DownloadDatabase dbHelper;
    /**
     * Holds the constructor's dir argument and is passed with the task id when the database row is
     * deleted.
     */
    private String dbKey;
    private DownloadThread downloadThread;
    private ThreadPoolExecutor executor;
    /**
     * Message codes for the handler. Each message carries only its code, and listeners read the
     * state through getInfo.
     */
    private int startMessage = 0;
    private int stopMessage = 1;
    private int progressMessage = 2;
    private int errorMessage = 3;
    private int completeMessage = 4;
    private final String storageDir = FileUtils.getDownloadDir();
    private boolean resumable = true;
    /**
     * Counts failed passes in run; setting it to maxRetries is how the loop is ended.
     */
    private int retryCount = 0;
    private int maxRetries = 3;
    private boolean running = false;
    private TaskRemovalListener stateListener;

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the task. The task
     * must therefore be built on a thread with a Looper, and all listener calls run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == startMessage) { //开始下载
                notifyStart();
            } else if (msg.what == stopMessage) { //停止下载
                notifyStop();
            } else if (msg.what == progressMessage) { //下载进度
                notifyProgress();
            } else if (msg.what == errorMessage) { //下载错误
                notifyError();
            } else if (msg.what == completeMessage) { //下载完成
                notifyComplete();
            }
        }
    };


    /**
     * needprogress becomes the resume flag and dir the database key. With execute true the initial
     * info is saved at once, but persistState skips the save unless resumable.
     */
    public DownloadTask(Context context, DownloadInfo info,
                        ThreadPoolExecutor threadPoolExecutor, String dir,
                        boolean needprogress, boolean execute) {

        resumable = needprogress;
        executor = threadPoolExecutor;
        dbKey = dir;
        downloadedBytes = info.getDownloadedSize();
        dbHelper = new DownloadDatabase(context);
        listeners = new HashMap<String, DownloadListener2>();
        this.info = info;
        if (execute) {
            persistState();
        }

    }

    /**
     * Returns true when the directory already exists or mkdirs created it; any exception gives
     * false.
     */
    private boolean createStorageDir() {
        boolean is = false;
        try {

            File folder = new File(storageDir);
            if (!folder.exists()) {
                if (folder.mkdirs()) {
                    is = true;
                } else {
                    is = false;
                }
            } else {
                is = true;
            }

        } catch (Exception e) {

            is = false;
            e.printStackTrace();
        }
        return is;

    }

    public void setStateListener(TaskRemovalListener listener) {
        stateListener = listener;
    }

    /**
     * Copies the live byte count into info before saving, so the stored row matches the progress
     * at this moment.
     */
    private void persistState() {

        if (resumable) {
            info.setDownloadedSize(downloadedBytes);
            dbHelper.save(info);
        }
    }

    /**
     * getInfo is called once per listener, so each listener sees the current byte count.
     */
    private void notifyStart() {
        if (listeners.isEmpty() == false) {
            for (DownloadListener2 listener : listeners.values()) {
                listener.onStart(getInfo());
            }
        }

    }

    private void notifyProgress() {
        Log.e("Test", "listenerMap.size()===========" + listeners.size());
        if (listeners.isEmpty() == false) {
            for (DownloadListener2 listener : listeners.values()) {
                listener.onProgress(getInfo(), resumable);
            }
        }
    }

    private void notifyStop() {

        if (listeners.isEmpty() == false) {
            for (DownloadListener2 listener : listeners.values()) {
                listener.onStop(getInfo(), resumable);
            }
        }
    }

    private void notifyError() {

        //error doesn't affect resuming state.
        if (listeners.isEmpty() == false) {
            for (DownloadListener2 listener : listeners.values()) {
                listener.onError(getInfo());
            }
        }

    }

    /**
     * Listeners run first, then the removal listener drops this task from the manager's list.
     */
    private void notifyComplete() {

        if (listeners.isEmpty() == false) {
            for (DownloadListener2 listener : listeners.values()) {
                listener.onComplete(getInfo());
            }

        }

        if (stateListener != null)
            stateListener.onTaskRemoved(info.getTaskId());
    }

    public String getTaskId() {
        return info.getTaskId();
    }

    public void removeListener(String TAG) {
        if (listeners.containsKey(TAG)) {
            listeners.remove(TAG);
        }
    }

    /**
     * A null listener removes the tag rather than storing null.
     */
    public void addListener(String TAG, DownloadListener2 listener) {
        if (listener == null) {
            removeListener(TAG);
        } else {
            listeners.put(TAG, listener);
        }
    }

    public void setResumable(boolean resum) {
        resumable = resum;
    }

    /**
     * Has no effect while a thread exists. The start message is posted before the thread is
     * submitted, but listeners only receive it once the Handler's thread processes it.
     */
    public void start() {
        if (downloadThread == null) {
            retryCount = 0;
            if (resumable == false) {
                downloadedBytes = 0;
            }
            running = true;
            handler.sendEmptyMessage(startMessage);
            downloadThread = new DownloadThread();
            executor.execute(downloadThread);
        }

    }

    /**
     * executor.remove only drops the thread if it is still queued; a running one ends because
     * stopDownload clears active. Clearing downloadThread lets a later start submit a new thread.
     */
    public void pause() {
        if (downloadThread != null) {
            running = false;
            downloadThread.stopDownload();
            executor.remove(downloadThread);
            downloadThread = null;
        }

    }

    /**
     * Stops the thread like pause, then also removes the database row and the temporary file. A
     * file already moved to the save path is not touched.
     */
    public void cancel() {

        if (downloadThread != null) {
            running = false;
            downloadThread.stopDownload();
            executor.remove(downloadThread);
            downloadThread = null;
        }

        dbHelper.delete(dbKey, info.getTaskId());

        File file = new File(storageDir + "/(" + FileUtils
                .encodeId(info.getTaskId()) + ")" + info.getFileName());
        if (file.exists()) {
            file.delete();
        }

    }


    public boolean isRunning() {

        return running;
    }

    /**
     * Has a side effect: it writes downloadedBytes into info before returning it.
     */
    public DownloadInfo getInfo() {

        info.setDownloadedSize(downloadedBytes);
        return info;
    }

    /**
     * Submitted to the executor as a Runnable and never started as its own thread. One instance
     * serves a whole start, across all its retries.
     */
    class DownloadThread extends Thread {
        private URL url;
        private HttpURLConnection connection;
        InputStream fromServer;
        private RandomAccessFile file;
        /**
         * Last percent reported. It starts at -1 so that a first block at 0% still posts progress.
         */
        int lastPercent = -1;
        boolean active = true;

        public DownloadThread() {
        }

        private void prepareDownload() throws Exception {

            // Example: resuming at 4,000 bytes, a 206 reply with a length of 6,000 gives a total
            // of 10,000. A missing length header gives -1.
            long urlfilesize = connection.getContentLength();
            // With a Range request answered in part, the length covers only the remaining bytes;
            // answered with the whole file, the download starts over.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                downloadedBytes = 0;
            } else if (urlfilesize > 0
                    && connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                urlfilesize += downloadedBytes;
            }
            // Logs each response header; nothing from this loop affects the download.
            Map<String, List<String>> maps = connection.getHeaderFields();
            for (String key : maps.keySet()) {
                List<String> list = maps.get(key);
                String all = "";
                if (list != null) {
                    Iterator<String> it = list.iterator();
                    while (it.hasNext()) {
                        all += it.next();
                    }
                }
                Log.e("Test", "key====" + key + "    values==" + list);
            }
            createStorageDir();
            // Mode "rwd" writes each block's content to storage synchronously.
            file = new RandomAccessFile(storageDir + "/(" + FileUtils
                    .encodeId(info.getTaskId()) + ")" + info.getFileName(), "rwd");
            Log.e("Test", "urlfilesize================" + urlfilesize);
            // A known size preallocates the file to full length, so the later seek lands inside
            // it. An unknown size is recorded as -1 and the file is truncated.
            if (urlfilesize > 0) {

                info.setFileSize(urlfilesize);
                file.setLength(info.getFileSize());
            } else {
                // server doesn't return a valid file length
                info.setFileSize(-1);
                file.setLength(0);
            }

            // Skipped once the thread has been stopped.
            if (active) {
                persistState();
            }

        }

        /**
         * active ends the read loop after the current block, and retryCount at the maximum ends
         * the retry loop. State is saved only when the length is known. When not resumable, the
         * count goes back to 0 here, on the caller's thread, before a later start() can run.
         */
        public void stopDownload() {
            active = false;
            retryCount = maxRetries;
            if (info.getFileSize() > 0) {
                persistState();
            }
            if (resumable == false) {
                downloadedBytes = 0;
            }

            // Listeners get onStop through the Handler, even when the thread was still waiting in
            // the queue.
            handler.sendEmptyMessage(stopMessage);

        }

        @Override
        public void run() {

            // Each pass opens a fresh connection. A pass ends the loop either by setting
            // retryCount to maxRetries or by a stop clearing active.
            while (active && retryCount < maxRetries) {
                try {
                    // When the kept count already equals the recorded size, nothing is requested:
                    // progress is posted and the thread ends.
                    if (downloadedBytes == info.getFileSize()) {

                        running = false;
                        Message msg = new Message();
                        msg.what = progressMessage;
                        msg.arg1 = 100;
                        handler.sendMessage(msg);
                        retryCount = maxRetries;
                        downloadThread = null;
                        return;
                    }

                    url = new URL(info.getUrl());
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    //Cookie
                    AttachmentCookieInject.setCookie(connection);
                    // Example: with 4,000 bytes kept, the header is "bytes=4000-".
                    if (resumable) {
                        connection.setRequestProperty("Range", "bytes="
                                + downloadedBytes + "-");
                    }

                    // prepareDownload may reset the count to 0 on a 200 reply, so the seek below
                    // must come after it.
                    prepareDownload();

                    if (resumable) {
                        file.seek(downloadedBytes);
                    } else {
                        file.seek(0);

                    }

                    fromServer = connection.getInputStream();
                    byte[] local = new byte[4096];
                    int offset;

                    Log.e("Test", "localFile===" + file);
                    // read runs before active is checked, so after a stop the block just read is
                    // dropped and not written.
                    while ((offset = fromServer.read(local)) != -1 && active) {
                        file.write(local, 0, offset);
                        downloadedBytes += offset;
                        // Example: 5,000 of 20,000 bytes gives 25. Progress is posted only when
                        // the percent rises, so about one message per percent. With size -1 the
                        // percent is negative and every block posts.
                        int percent = (int) (downloadedBytes * 100 / info
                                .getFileSize());
                        if (percent > lastPercent || percent < 0) {
                            lastPercent = percent;
                            handler.sendEmptyMessage(progressMessage);
                        }

                    }

                    // the file has been downloaded successfully
                    if (active && (downloadedBytes == info.getFileSize()
                            || info.getFileSize() == -1)) {
                        // rename
                        if (renameTempFile()) {

                            // Reached when the stream ended while active and either the count
                            // matches the size or the size is unknown, in which case end of stream
                            // counts as done. A successful move to the save path posts complete.
                            handler.sendEmptyMessage(completeMessage);
                        } else {
                            // If the move fails, the temporary file is deleted and an error is
                            // posted, so no partial copy remains.
                            File errFile = new File(storageDir + "/("
                                    + FileUtils
                                    .encodeId(info.getTaskId())
                                    + ")" + info.getFileName());
                            errFile.delete();
                            handler.sendEmptyMessage(errorMessage);
                        }

                        // The database row is removed whether or not the move succeeded, so the
                        // task cannot resume afterwards.
                        dbHelper.delete(dbKey, info.getTaskId());
                        downloadThread = null;

                        running = false;
                    } else if (active) {
                        // the stream ended before the known length arrived
                        throw new IOException("Stream ended before the full length");
                    }

                    // Ends the loop after a finished pass; a stopped pass already has retryCount
                    // at the maximum.
                    if (active) {
                        retryCount = maxRetries;
                    }

                } catch (Exception e) {

                    // Only a failure while still active counts. If resumable, the next pass
                    // reconnects with a Range from the bytes kept so far, and the third failure
                    // saves state, clears the thread and posts an error. If not resumable, the
                    // first failure resets the count and posts an error.
                    if (active) {
                        if (resumable) {
                            retryCount++;

                            if (retryCount >= maxRetries) {
                                if (info.getFileSize() > 0) {
                                    persistState();
                                }

                                executor.remove(downloadThread);
                                downloadThread = null;
                                running = false;
                                handler.sendEmptyMessage(errorMessage);
                            }
                        } else {
                            downloadedBytes = 0;
                            retryCount = maxRetries;
                            running = false;
                            downloadThread = null;
                            handler.sendEmptyMessage(errorMessage);

                        }
                    } else if (downloadThread == this) {
                        // A stopped pass whose thread is still the current one ends the loop here.
                        retryCount = maxRetries;
                    }

                    e.printStackTrace();
                } finally {
                    // Each close has its own try, so one that throws does not skip the others.
                    try {
                        if (connection != null)
                            connection.disconnect();
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    try {
                        if (fromServer != null)
                            fromServer.close();
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    try {
                        if (file != null)
                            file.close();
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

            }

        }
    }

    /**
     * Runs on the download thread. Clears any file at the save path and creates the save path's
     * parent folder, the text before the last "/" ("/a/b/c.pdf" gives "/a/b"). It then moves the
     * temporary file there and returns File.renameTo's result, false on failure.
     */
    public boolean renameTempFile() {
        Log.e("Doc", "RenameFile....");
        File fileNew = new File(info.getSavePath());
        if (fileNew.exists()) {
            fileNew.delete();
        }
        File file = new File(storageDir + "/(" + FileUtils
                .encodeId(info.getTaskId()) + ")" + info.getFileName());

        String path = info.getSavePath();
        String checkPath = path.substring(0, path.lastIndexOf("/"));
        File fileCheck = new File(checkPath);
        if (!fileCheck.exists())
            fileCheck.mkdirs();

        return file.renameTo(fileNew);
    }

    /**
     * Implemented by the manager to drop a finished task from its list; notifyComplete calls it
     * with the task id.
     */
    public interface TaskRemovalListener {
        void onTaskRemoved(String taskKey);
    }
}
