package cn.telvobex.support.download;

import cn.telvobex.support.utils.FileUtils;

/**
 * A snapshot of one download for the lists: file, size, bytes so far, percentage, whether it
 * is running, and whether its row is checked (running) in the list.
 */
public class DownloadProgress {
    private String taskId;
    private String fileName;
    private long fileSize;
    private long downloadedSize;
    private int progress;
    private boolean running;
    private boolean checked;
    private String path;

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public long getDownloadedSize() { return downloadedSize; }
    public void setDownloadedSize(long downloadedSize) { this.downloadedSize = downloadedSize; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public boolean isRunning() { return running; }
    public void setRunning(boolean running) { this.running = running; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    /** A snapshot of a task that knows where its file goes. */
    public boolean isValid() { return path != null && !path.isEmpty(); }
    public String getFileType() { return FileUtils.getFileType(fileName); }
}
