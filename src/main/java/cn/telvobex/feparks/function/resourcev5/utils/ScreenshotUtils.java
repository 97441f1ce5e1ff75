/*
 * Saves pictures of an activity window or a dialog to the device's camera-photo folder. Each entry
 * point turns on the drawing cache of the window's decor view, takes the cached Bitmap and hands
 * it to saveBitmap. saveBitmap writes a JPEG file, asks the media scanner to index it and shows a
 * toast. It returns false when writing fails.
 */
package cn.telvobex.feparks.function.resourcev5.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 系统截图工具
 */
public class ScreenshotUtils {


    /**
     * 截取Dialog
     */
    public static Bitmap captureDialog(Dialog dialog) {
        // The cache is turned on but not cleared, so it stays enabled on the dialog's decor view
        // after the call returns.
        dialog.getWindow().getDecorView().setDrawingCacheEnabled(true);
        return dialog.getWindow().getDecorView().getDrawingCache();

    }

    /**
     * Tries the lowercase "dcim" folder first, then "DCIM", and creates "DCIM" if neither exists.
     * Returns an empty string when external storage is not mounted or the folder cannot be
     * created.
     */
    private static String getDcimDirectory() {
        String dcimDir = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            dcimDir = Environment.getExternalStorageDirectory()
                    .getPath() + "/dcim/";
            File dcimFile = new File(dcimDir);
            if (!dcimFile.exists()) {
                dcimDir = Environment.getExternalStorageDirectory()
                        .getPath() + "/DCIM/";
                dcimFile = new File(dcimDir);

                if (!dcimFile.exists()) {
                    if (!dcimFile.mkdirs()) {
                        dcimDir = "";
                    }
                }
            }
        }

        return dcimDir;
    }

    public static void saveActivityScreenshot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // 设置是否可以进行绘图缓存
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();
        saveBitmap(bitmap, activity, null);
        // 销毁绘图缓存
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
    }

    /**
     * 保存dialog截图
     */
    public static boolean saveDialogScreenshot(Dialog dialog, String timeStr) {
        if (dialog == null) {
            return false;
        }

        Bitmap bitmap = captureDialog(dialog);
        // The owner activity is used only to send the media-scanner broadcast after the file is
        // written.
        Activity activity = dialog.getOwnerActivity();
        return saveBitmap(bitmap, activity, timeStr);

    }

    /**
     * @param fileName 文件名
     */
    private static boolean saveBitmap(Bitmap bitmap,
                                      Activity activity, String fileName) {
        File file = new File(getDcimDirectory());
        if (!file.exists()) {
            file.mkdir();
        }

        // A millisecond timestamp always starts the name, and any given name is added after it.
        // For example, with a time of 12345 and a name of "abc" the file is "12345abc.jpg", and
        // with no name it is "12345.jpg".
        String fileNameOrder = StringUtils.isEmpty(fileName) ? System.currentTimeMillis() + ".jpg" : System.currentTimeMillis() + fileName + ".jpg";
        File photoFile = new File(file, fileNameOrder);
        FileOutputStream fos = null;
        try {
            // 保存图片
            fos = new FileOutputStream(photoFile);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            // On the success path the stream is closed inside the try block. Here it is closed
            // only when a write or flush failed after the stream was opened.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            return false;
        }
        // 发送广播通知文件更新
        Uri localUri = Uri.fromFile(photoFile);
        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                localUri);
        activity.sendBroadcast(localIntent);
        ToastUtils.show("截屏文件已保存图库");
        return true;
    }
}
