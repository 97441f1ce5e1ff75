package cn.telvobex.support.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Pictures for sharing: fetched from an address, cut to a ratio, shrunk under a size, as bytes.
 */
public final class BitmapUtils2 {
    private BitmapUtils2() {
    }

    /**
     * Blocking; null when the picture can't be fetched.
     */
    public static Bitmap getBitmapFromUrl(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The largest centred part of the picture that is width:height.
     */
    public static Bitmap cropToRatio(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = Math.min(w, h * width / height);
        int cropH = Math.min(h, w * height / width);
        return Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
    }

    /**
     * Scaled down until its JPEG is at most maxKb kilobytes.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxKb) {
        Bitmap result = bitmap;
        while (jpegSize(result) > maxKb * 1024L && result.getWidth() > 1 && result.getHeight() > 1) {
            result = Bitmap.createScaledBitmap(result, result.getWidth() * 3 / 4, result.getHeight() * 3 / 4, true);
        }
        return result;
    }

    private static int jpegSize(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.size();
    }

    /**
     * The picture as JPEG bytes; with recycle the bitmap is freed afterwards.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
