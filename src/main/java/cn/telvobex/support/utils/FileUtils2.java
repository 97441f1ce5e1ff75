package cn.telvobex.support.utils;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Files on the device: sizes of folders and files, clearing folders, where a download task's file
 * goes, and local paths for picked documents.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside the folder, and the folder itself when deleteSelf is set.
     */
    public static void deleteFolder(String path, boolean deleteSelf) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteFolder(child.getAbsolutePath(), true);
                } else {
                    child.delete();
                }
            }
        }
        if (deleteSelf) {
            file.delete();
        }
    }

    public static void deleteFolderFile(String path, boolean deleteSelf) {
        deleteFolder(path, deleteSelf);
    }

    /**
     * "512B", "1.5KB", "2.0MB", "1.1GB".
     */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes;
        int unit = -1;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    public static boolean isImageFile(String path) {
        return FileUtils.getFileType(path).matches("jpg|jpeg|png|gif|bmp|webp");
    }

    public static Drawable getFileIcon(String fileName) {
        return FileUtils.getFileIcon(fileName);
    }

    /**
     * The file of a download task: "(" + taskId + ")" + its name in the download folder.
     */
    public static String getSavePath(String taskId, String fileName) {
        return new File(FileUtils.getDownloadPath(), "(" + FileUtils.encodeId(taskId) + ")" + fileName).getAbsolutePath();
    }

    public static String getFilePath(String id, String fileName) {
        return getSavePath(id, fileName);
    }

    /**
     * A local path for a picked document: the file itself for a file address, otherwise a copy in
     * the app's cache; null when it can't be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = "document";
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = new File(cursor.getString(0)).getName();
            }
        } catch (RuntimeException ignored) {
            // no display name: the copy keeps the default one
        }
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Opens the file in an app that shows its kind.
     */
    public static void openFile(String path, Context context) {
        File file = new File(path);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileType(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | android.os.FileUriExposedException e) {
            // no app shows this kind of file, or none may be handed a file address
            Toast.makeText(context, file.getName(), Toast.LENGTH_SHORT).show();
        }
    }
}
