/*
 * Symmetric string encryption. The key text's UTF-8 bytes are hashed with MD5 into a 16-byte
 * AES-128 key, the UTF-8 plaintext is encrypted and Base64-encoded, and decrypt reverses each
 * step.
 */
package cn.telvobex.support.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts a field of a payee's collection QR code: Base64 of AES/ECB/PKCS5Padding, keyed
 * with the MD5 of the given key text.
 */
public class CryptoUtils {
    public static String encrypt(String plainText, String key) throws Exception {
        byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        // NO_WRAP keeps the output on one line with no line breaks.
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String cipherText, String key) throws Exception {
        byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        // Base64.DEFAULT decoding also accepts text with line breaks; a padding mismatch, as a
        // wrong key can cause, makes doFinal throw.
        byte[] plain = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
