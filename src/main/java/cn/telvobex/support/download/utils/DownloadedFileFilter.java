package cn.telvobex.support.download.utils;

import java.io.File;
import java.io.FileFilter;

/**
 * Keeps the finished downloads of a folder: plain files, leaving out partial and hidden ones.
 */
public class DownloadedFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        String name = file.getName();
        return file.isFile() && !name.startsWith(".") && !name.endsWith(".tmp");
    }
}
