package cn.telvobex.support.utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import cn.telvobex.AppEventBus;

/**
 * What login and pay send in place of plain text: the password digest (SHA-1 in lower-case hex,
 * {@link Sha1Utils}), and text encrypted with the server's login public key (RSA, PKCS#1, Base64).
 */
public final class EncryptUtils {
    private EncryptUtils() {
    }

    public static String SHA1(String text) {
        return Sha1Utils.sha1(text);
    }

    /**
     * Encrypted with the public key the server last handed out (see AppEventBus).
     */
    public static String encrypt(String text) throws Exception {
        byte[] key = Base64.getDecoder().decode(AppEventBus.getInstance().getPublicKey());
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
