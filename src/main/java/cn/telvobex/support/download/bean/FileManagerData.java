package cn.telvobex.support.download.bean;

import java.util.ArrayList;

/**
 * The files that the attachment manager lists (its downloaded files).
 */
public class FileManagerData {
    private ArrayList<FileInfo> checkedFiles = new ArrayList<>();

    public ArrayList<FileInfo> getCheckedFiles() {
        return checkedFiles;
    }

    public void setCheckedFiles(ArrayList<FileInfo> checkedFiles) {
        this.checkedFiles = checkedFiles;
    }

    public void clearData() {
        checkedFiles = new ArrayList<>();
    }
}
