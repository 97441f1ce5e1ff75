package com.baidu.idl.face.platform.utils;

import android.util.Base64;

/**
 * Stand-in for the Baidu face SDK (com.baidu.idl.face.platform, not served): Base64 decoding,
 * handed on to android.util.Base64.
 */
public class Base64Utils {
    public static byte[] decode(String text, int flags) {
        return Base64.decode(text, flags);
    }
}
