package cn.telvobex.support.pay.ali;

import java.util.Base64;

/**
 * Decodes the open key that {@link cn.telvobex.support.utils.OpenKeyUtils} encodes: Base64 of its
 * UTF-8 JSON.
 */
public final class CipherUtils {
    private CipherUtils() {
    }

    public static byte[] decrypt(String encoded) {
        return Base64.getDecoder().decode(encoded);
    }
}
