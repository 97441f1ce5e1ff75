/*
 * Generates a fresh RSA key pair and hands its public key to the app by posting a
 * LoginStatusEvent. It then encrypts a long JSON string with EncryptUtils and decrypts the Base64
 * result with the private key. The event is posted before encrypt, because the key it carries is
 * the one encrypt uses.
 */
package cn.telvobex.feparks.utils;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import cn.telvobex.AppEventBus;
import cn.telvobex.feparks.event.impl.LoginStatusEvent;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Login parameters are encrypted with the public key that the last LoginStatusEvent carried. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EncryptUtilsTest {

    @Test
    public void longParamsEncryptInKeySizedBlocksThatThePrivateKeyReads() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key makes each RSA block 128 bytes. PKCS#1 padding leaves room for at most
        // 117 bytes of plain text per block.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        AppEventBus.post(new LoginStatusEvent(
                Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP)));
        StringBuilder json = new StringBuilder("{\"username\":\"园区用户\"");
        for (int i = 0; i < 20; i++) {
            json.append(",\"field").append(i).append("\":\"value").append(i).append('"');
        }
        // The text is about 407 UTF-8 bytes: 26 for the opening and username, 18 for each of
        // fields 0 to 9, 20 for each of fields 10 to 19, and 1 for the brace. It cannot fit in a
        // single block.
        String text = json.append('}').toString();

        byte[] cipherText = Base64.decode(EncryptUtils.encrypt(text), Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        // Each encrypted block is exactly the 128-byte key size, so the cipher text is decrypted
        // in 128-byte steps and the pieces are joined in order.
        for (int i = 0; i < cipherText.length; i += 128) {
            plain.write(cipher.doFinal(cipherText, i, 128));
        }
        assertEquals(text, new String(plain.toByteArray(), StandardCharsets.UTF_8));
    }
}
