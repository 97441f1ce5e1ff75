/*
 * Produces the lowercase hexadecimal MD5 digest of a string. The string is encoded with the named
 * charset, or with the platform default when none is given, and each digest byte is then mapped to
 * two hex characters.
 */
package cn.telvobex.support.utils;

import java.security.MessageDigest;

/**
 * MD5Utils
 */
public class Md5Utils {

    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    // 返回形式为数字跟字符串

    private static String byteToHex(byte b) {
        int n = b;
        // Java bytes are signed, so -1 becomes 255 here and maps to "ff".
        if (n < 0) n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String md5(String strObj, String charSet) {
        String resultString = null;
        try {
            // A null strObj makes this constructor throw before assignment, so null is returned.
            // An unsupported charset leaves this copy of the input as the result.
            resultString = new String(strObj);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // md.digest() 该函数返回值为存放哈希值结果的byte数组
            if (charSet == null || "".equals(charSet)) {
                resultString = bytesToHex(md.digest(resultString.getBytes()));
            } else {
                resultString = bytesToHex(md.digest(resultString.getBytes(charSet)));
            }
        } catch (Exception e) {
        }
        return resultString;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            md5str.append(byteToHex(bytes[i]));
        }
        return md5str.toString();
    }
}
