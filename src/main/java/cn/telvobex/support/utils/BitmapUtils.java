/*
 * Decodes image files into bitmaps scaled down toward a requested size, and checks image
 * dimensions without loading pixels. decodeSampledBitmap first reads only the image bounds, passes
 * them to calculateInSampleSize (built on computeSampleSize) to pick a sample factor, then decodes
 * again with that factor. loadBitmap and isOversized rely on the same bounds-only decode.
 */
package cn.telvobex.support.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;

public class BitmapUtils {

    /**
     * Rounds the raw factor up to a power of two when it is at most 8 (3 becomes 4, 5 becomes 8),
     * and otherwise up to a multiple of 8 (9 becomes 16).
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeSampleSize(options, minSideLength, maxNumOfPixels);
        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    /**
     * A value of -1 for either limit means that limit is off. lowerBound is the smallest factor
     * that keeps the pixel count within maxNumOfPixels; upperBound is the largest that keeps both
     * sides at least minSideLength. For 4000x3000 with 400 and 160000: lowerBound = ceil(sqrt(75))
     * = 9 and upperBound = min(10, 7) = 7, so 9 is returned and the caller rounds it to 16.
     */
    private static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = (double) options.outWidth;
        double h = (double) options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1 : ((int) Math.ceil(Math.sqrt(w * h / (double) maxNumOfPixels)));
        int upperBound = (minSideLength == -1) ? 128 : ((int) Math.min(Math.floor(w / (double) minSideLength), Math.floor(h / (double) minSideLength)));

        // The pixel cap wins when the limits conflict; this also covers images smaller than
        // minSideLength, where upperBound is 0 and the factor becomes 1.
        if (upperBound < lowerBound) {
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    public static Bitmap decodeSampledBitmap(File fd, int reqWidth, int reqHeight) {
        if (fd == null || !fd.exists()) {
            return null;
        }
        BitmapFactory.Options options = null;
        // Without two positive sizes, options stays null and the file is decoded at full size.
        if (reqWidth > 0 && reqHeight > 0) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fd.getPath(), options);
            // The smaller requested side is the minimum side length, and the product of the two
            // sides is the pixel cap.
            options.inSampleSize = calculateInSampleSize(options, Math.min(reqWidth, reqHeight), reqWidth * reqHeight);
            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;
        }
        try {
            return BitmapFactory.decodeFile(fd.getPath(), options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap loadBitmap(String path) throws FileNotFoundException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException();
        }
        return decodeSampledBitmap(file, 400, 400);
    }

    public static boolean isOversized(File file) {
        if (!file.exists()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Only the header is read; the result is true if either side exceeds 2048 pixels.
        return options.outWidth > 2048 || options.outHeight > 2048;
    }
}
