package cn.telvobex.support.utils;

/**
 * The password digest that login and pay send: SHA-1 in lower-case hex ({@link Sha1Utils}).
 */
public final class EncryptUtils {
    private EncryptUtils() {
    }

    public static String SHA1(String text) {
        return Sha1Utils.sha1(text);
    }
}
