package cn.telvobex.support.download.bean;

import cn.telvobex.support.utils.FileUtils;

import java.io.File;

/**
 * One row of the attachment lists: either a local file (a finished download) or a server
 * attachment that may not be downloaded yet. Written from its callers.
 */
public class FileInfo {
    private File file;
    private String fileName;
    private String type;
    private boolean localFile = true;
    private Attachment detailAttachment;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * The name set, else the attachment's name, else the file's name without its "(id)" prefix.
     */
    public String getFileName() {
        if (fileName != null) return fileName;
        if (detailAttachment != null && detailAttachment.getName() != null) return detailAttachment.getName();
        return file == null ? null : FileUtils.getDisplayName(file.getName());
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The type set, else the extension of the file name.
     */
    public String getType() {
        return type != null ? type : FileUtils.getFileType(getFileName());
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isLocalFile() {
        return localFile;
    }

    public void setLocalFile(boolean localFile) {
        this.localFile = localFile;
    }

    public Attachment getDetailAttachment() {
        return detailAttachment;
    }

    public void setDetailAttachment(Attachment detailAttachment) {
        this.detailAttachment = detailAttachment;
    }

    public String getPath() {
        return file == null ? null : file.getPath();
    }

    /**
     * The file's size as text, or null while there is no file.
     */
    public String getSize() {
        return file == null ? null : FileUtils.formatSize(file.length());
    }
}
