package com.xys.libzxing.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for libzxing (com.xys.libzxing, not served): draws QR codes and barcodes with zxing core
 * (served); a null result means the content can't be encoded or the size is empty.
 */
public class EncodingUtils {
    /**
     * A QR code of the content, with the logo (if any) drawn in its middle at a fifth of its width.
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        return createQRCode(content, width, height, logo, Color.WHITE);
    }

    /** The same, with the light modules in the given colour. */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo, int light) {
        Bitmap bitmap = encode(content, BarcodeFormat.QR_CODE, width, height, light);
        if (bitmap != null && logo != null) {
            int size = width / 5;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size * logo.getHeight() / Math.max(1, logo.getWidth()), true);
            new Canvas(bitmap).drawBitmap(scaled, (width - scaled.getWidth()) / 2f, (height - scaled.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    /** A CODE 128 barcode of the content. */
    public static Bitmap createBarCode(String content, int width, int height) {
        return encode(content, BarcodeFormat.CODE_128, width, height, Color.WHITE);
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height, int light) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : light;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
