package com.xys.libzxing.zxing.c;

import android.graphics.Bitmap;

import com.xys.libzxing.zxing.encoding.EncodingUtils;

/**
 * Stand-in for libzxing (com.xys.libzxing, not served), obfuscated name the app uses: the QR code
 * maker.
 */
public class b_2 {
    public static Bitmap a(String content, int width, int height, Bitmap logo) {
        return EncodingUtils.createQRCode(content, width, height, logo);
    }

    public static Bitmap a(String content, int width, int height, Bitmap logo, int light) {
        return EncodingUtils.createQRCode(content, width, height, logo, light);
    }
}
