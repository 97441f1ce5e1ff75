/*
 * Handles photos on disk: it reads an image file's EXIF orientation, rotates bitmaps, and writes
 * downscaled or recompressed JPEG copies. compressImage chains these steps in order: read the
 * rotation, decode the bounds, decode with a sample size, rotate, then write a temp file in the
 * image cache directory. An instance only prepares a timestamp-named file URI in that cache
 * directory.
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoUtil {

    private int aspectX = 1;
    private int aspectY = 1;
    private int outputSize = 320;
    private Context context;
    private String dirPath;
    private String fileName;
    private Uri imageUri;

    public PhotoUtil(final Context context) {
        this.context = context;
        // mkdirs runs before the URI is built so the cache directory exists; its result is
        // ignored, so a failure shows up only when the file is written.
        dirPath = FileUtils.getImageCachePath();
        File uploadDirPath = new File(dirPath);
        uploadDirPath.mkdirs();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // The name has one-second resolution, so two instances made in the same second get the
        // same file name.
        fileName = format.format(new Date()) + ".png";
        imageUri = Uri.fromFile(new File(dirPath, fileName));
    }

    /**
     * 旋转 Bitmap
     *
     * @param bm 需要旋转的 Bitmap
     * @param orientationDegree 旋转角度
     */
    public static Bitmap rotateBitmap(Bitmap bm, final int orientationDegree) {
        Matrix m = new Matrix();
        m.postRotate(orientationDegree);
        Bitmap bm1;
        try {
            bm1 = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
            bm1 = null;
        }
        // createBitmap can return the source bitmap itself, so bm is recycled only when a distinct
        // rotated copy exists; on out-of-memory, the unrotated source is returned.
        if (bm1 == null) {
            bm1 = bm;
        }
        if (bm != bm1) {
            bm.recycle();
        }
        return bm1;
    }

    // 用于图片压缩裁剪
    public static String compressImage(String fileName) {

        final int rotatedRadius = readExifRotation(fileName);

        final int REQUIRED_SIZE = 1080;
        BitmapFactory.Options o = new BitmapFactory.Options();
        // This first pass fills in only outWidth and outHeight, without allocating pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, o);

        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        int scale_width = 1, scale_height = 1;
        // Despite the names, scale_width comes from the height and scale_height from the width;
        // for example, 4000 x 3000 gives ceil(3000/1080) = 3 and ceil(4000/1080) = 4, so
        // inSampleSize becomes 4.
        scale_width = (int) Math.ceil(height_tmp / (float) REQUIRED_SIZE);
        scale_height = (int) Math.ceil(width_tmp / (float) REQUIRED_SIZE);
        // Sampling applies only when both sides exceed 1080; a 2000 x 800 image gives factors 2
        // and 1 and is decoded at full size.
        if (scale_width > 1 && scale_height > 1) {
            if (scale_width > scale_height) {
                o.inSampleSize = scale_width;
            } else {
                o.inSampleSize = scale_height;
            }
        }
        o.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(fileName, o);
        if (rotatedRadius != 0) {
            bitmap = PhotoUtil.rotateBitmap(bitmap, rotatedRadius);
        }
        File resultFile;
        try {
            resultFile = File.createTempFile("IMG_CUT_" + DateUtils.getTimeStamp(), ".png",
                    new File(FileUtils.getImageCachePath()));
            if (!resultFile.exists()) {
                resultFile.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(resultFile));
            try {
                // The output is written as JPEG at quality 90, whatever the .png suffix on the
                // temp file name.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (final Exception e) {
            e.printStackTrace();
            // On any exception, the caller gets back the original path instead of an error.
            return fileName;
        }
        return resultFile.toString();
    }

    // 用于保存时压缩图片质量


    /**
     * 压缩图片
     *
     * @param sourcePath 源文件
     * @param targetPath 目标文件
     * @param quality 压缩比例 1-100
     */
    public static void compressToFile(String sourcePath, String targetPath, int quality) {
        // Quality outside 1..100 makes the method do nothing, and so does a source that
        // BitmapFactory cannot decode.
        if (quality > 0 && quality <= 100) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap bi = BitmapFactory.decodeFile(sourcePath);
            if (bi == null) return;
            File newFile = new File(targetPath);
            if (newFile.exists()) {
                // The target is deleted before the new JPEG is built in memory; write errors are
                // only printed, which can leave the target missing or partial.
                newFile.delete();
            }
            bi.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            try {
                FileOutputStream out = new FileOutputStream(newFile);
                out.write(baos.toByteArray());
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 读取 exif 角度
    public static int readExifRotation(String filename) {
        int orientation;
        int rotation;
        try {

            ExifInterface exifReader = new ExifInterface(filename);
            orientation = exifReader.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Only the three pure rotations map to degrees; flipped or transposed orientations,
            // and a missing tag (read as NORMAL), all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    rotation = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    rotation = 0;
                    break;
            }
            return rotation;
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Reached only when the file cannot be read, so an unreadable file is treated as
        // unrotated.
        return 0;
    }
}
