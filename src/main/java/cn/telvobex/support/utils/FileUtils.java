package cn.telvobex.support.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

/**
 * Where attachments are downloaded and images cached, and how a downloaded attachment is named:
 * "(" + its encoded id + ")" + its own name, shown without the prefix.
 */
public final class FileUtils {

    private FileUtils() {
    }

    private static File appDir(String name) {
        File base = Utils.getApp().getExternalFilesDir(null);
        if (base == null) {
            base = Utils.getApp().getFilesDir();
        }
        return new File(base, name);
    }

    /** Where a download is written while it runs; it moves to getDownloadPath() once complete. */
    public static String getDownloadDir() {
        return appDir("Downloading").getAbsolutePath();
    }

    public static String getDownloadPath() {
        return appDir("Download").getAbsolutePath();
    }

    public static void initDownloadDir() {
        appDir("Download").mkdirs();
    }

    public static String getImageCachePath() {
        File dir = appDir("ImageCache");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The id in characters that any file system accepts.
     */
    public static String encodeId(String id) {
        return id == null ? "" : id.replaceAll("[^A-Za-z0-9_-]", "_");
    }

    /**
     * The attachment downloaded earlier under this id and name, or null.
     */
    public static File findDownloadedFile(String id, String fileName) {
        File file = new File(getDownloadPath(), "(" + encodeId(id) + ")" + fileName);
        return file.exists() ? file : null;
    }

    /**
     * A downloaded file's name without its "(id)" prefix.
     */
    public static String getDisplayName(String fileName) {
        if (fileName != null && fileName.startsWith("(") && fileName.indexOf(')') > 0) {
            return fileName.substring(fileName.indexOf(')') + 1);
        }
        return fileName;
    }

    /**
     * The lower-case extension, "" when there is none.
     */
    public static String getFileType(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.US);
    }

    /**
     * A plain swatch that tells folders (no extension), images and other files apart.
     */
    public static Drawable getFileIcon(String fileName) {
        String type = getFileType(fileName);
        if (type.isEmpty()) {
            return new ColorDrawable(Color.parseColor("#F5B400"));
        }
        return new ColorDrawable(FileUtils2.isImageFile(fileName) ? Color.parseColor("#3DA5F4") : Color.parseColor("#9E9E9E"));
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static String formatSize(long bytes) {
        return FileUtils2.formatFileSize(bytes);
    }

    public static String formatFileSize(long bytes) {
        return FileUtils2.formatFileSize(bytes);
    }
}
