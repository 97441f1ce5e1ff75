/*
 * Turns drawable resources into bitmaps and writes bitmaps to files as compressed images. Lookups
 * use either a Context the caller passes in (getDrawable2, resourceToBitmap, saveDrawableToFile)
 * or the application context from AppInfo (getDrawableById, getColorById). saveDrawableToFile
 * chains the lookup, the conversion and the save.
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import cn.telvobex.AppInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Drawable工具类
 */
public class DrawableUtils {

    /**
     * Drawable转换成Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        // The cast throws ClassCastException for any drawable that is not a BitmapDrawable, so
        // only bitmap-backed resources convert.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    public static Drawable getDrawableById(int id) {
        return AppInfo.getContext().getResources().getDrawable(id);
    }

    /**
     * 根据资源文件的ID，获取Drawable
     */
    public static Drawable getDrawable2(Context context, int id) {
        return context.getResources().getDrawable(id);
    }


    /**
     * 保存Drawabl对象到指定的文件路径
     * <p/>
     * Example：DrawableUtils.saveDrawableToFile(context, R.drawable.add_item,
     * "/mnt/sdcard/e/ty.png", CompressFormat.PNG);
     *
     * @param resid      R.drawable.xxx
     * @param outfile    存储到sd卡的完整文件路径
     * @param compformat CompressFormat.PNG
     */
    public static void saveDrawableToFile(Context context, int resid, String outfile,
                                          Bitmap.CompressFormat compformat) {
        // Any exception from the lookup, the cast or the save, including a null bitmap, is printed
        // and swallowed, so the caller gets no sign of failure.
        try {
            Drawable da = getDrawable2(context, resid);
            saveBitmapToFile(drawableToBitmap(da), outfile, compformat);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图像bitmap到指定的文件路径
     * <p/>
     * Example：DrawableUtils.saveBitmapToFile(bitmap, "/mnt/sdcard/e/ty.png",
     * CompressFormat.PNG)
     */
    public static void saveBitmapToFile(Bitmap bitmap, String outfile, Bitmap.CompressFormat ftype) {
        File file = new File(outfile);
        try {
            // Quality 100 is the highest setting; the file at outfile is created or overwritten.
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(ftype, 100, fos);
            fos.close();
        } catch (IOException e) {
            // IO failures are rethrown unchecked, with the target path in the message.
            throw new RuntimeException("Failed to save bitmap to " + outfile, e);
        }

    }

    public static int getColorById(int resId) {
        return AppInfo.getContext().getResources().getColor(resId);
    }

    public static Bitmap resourceToBitmap(Context context, int resId) {
        return drawableToBitmap(getDrawable2(context, resId));
    }
}
