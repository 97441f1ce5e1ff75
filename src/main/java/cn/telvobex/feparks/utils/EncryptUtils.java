package cn.telvobex.feparks.utils;

import android.util.Base64;

import cn.telvobex.AppEventBus;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts login parameters with the server's RSA public key (Base64 X.509, from AppEventBus):
 * RSA/ECB/PKCS1Padding over the UTF-8 text in blocks of key size - 11 bytes, the cipher blocks
 * joined and Base64-encoded without line breaks.
 */
public class EncryptUtils {
    public static String encrypt(String text) throws Exception {
        byte[] der = Base64.decode(AppEventBus.getInstance().getPublicKey(), Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        int block = ((java.security.interfaces.RSAPublicKey) key).getModulus().bitLength() / 8 - 11;
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
