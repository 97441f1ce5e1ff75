package cn.telvobex.support.download;

/**
 * A snapshot of one download for the lists: file, size, bytes so far, percentage and whether it
 * is running.
 */
public class DownloadProgress {
    private String taskId;
    private String fileName;
    private long fileSize;
    private long downloadedSize;
    private int progress;
    private boolean running;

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
}
