/*
 * Hashes the UTF-8 bytes of a string with SHA-1 and writes the 20-byte digest as 40 lowercase hex
 * characters; if hashing fails, the error is logged and an empty string is returned.
 */
package cn.telvobex.support.utils;

import java.security.MessageDigest;

/**
 * SHA-1 摘要工具类
 */
public class Sha1Utils {

    public static String sha1(String password) {
        String password_sha1 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = password.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] sha1hash = digest.digest();
            password_sha1 = toHex(sha1hash);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return password_sha1;
    }

    public static String toHex(byte[] buf) {
        StringBuilder result = new StringBuilder();
        int i;
        for (byte hash : buf) {
            // Writes the high nibble first and then the low one, so byte 0xA5 gives 'a' then '5'.
            i = (hash >>> 4) & 0xF;
            for (int j = 0; j < 2; j++) {
                if ((0 <= i) && (i <= 9))
                    result.append((char) ('0' + i));
                else
                    result.append((char) ('a' + (i - 10)));
                i = hash & 0xF;
            }
        }
        return result.toString();
    }

}
