package com.xys.libzxing.zxing.c;

import android.graphics.Bitmap;

import com.xys.libzxing.zxing.encoding.EncodingUtils;

/**
 * Stand-in for libzxing (com.xys.libzxing, not served), obfuscated name the app uses: the barcode
 * maker.
 */
public class a_2 {
    public static Bitmap a(String content, int width, int height) {
        return EncodingUtils.createBarCode(content, width, height);
    }
}
