package parkserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Park-server stand-in: the login requests. GetPubKeyRequest hands out the public half of an RSA
 * key made at start; LoginRequest checks the account (phone or username) and password against the
 * store's "users", the password given plain, RSA-encrypted with that key, or as SHA-1 of
 * username + password, and answers the user's record without its password.
 */
public final class LoginHandlers implements ParkServer.Handlers {
    private KeyPair keys;

    @Override
    public void register(ParkServer server) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.namespace("GetPubKeyRequest", this::publicKey)
                .namespace("LoginRequest", this::login);
    }

    private Object publicKey(Call call) {
        JsonObject reply = ParkServer.ok();
        reply.addProperty("publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        return reply;
    }

    /** The text decrypted with the private key, or the text itself when it isn't RSA-encrypted. */
    private String decrypt(String text) {
        if (text == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception notEncrypted) {
            return text;
        }
    }

    static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private Object login(Call call) throws Exception {
        String account = decrypt(call.param("username"));
        if (account == null || account.isEmpty()) account = decrypt(call.param("phoneNo"));
        String password = decrypt(call.param("password"));
        JsonObject user = account == null ? null : call.store().find("users", "phone", account);
        if (user == null && account != null) user = call.store().find("users", "username", account);
        if (user == null) return ParkServer.error("1001", "账号不存在");
        String stored = user.get("password").getAsString();
        if (password == null || !(password.equals(stored)
                || password.equalsIgnoreCase(sha1(account + stored)))) {
            return ParkServer.error("1002", "账号或密码错误");
        }
        call.store().update("users", "id", user.get("id").getAsString(), "loginTime",
                new JsonPrimitive(System.currentTimeMillis()));
        user.remove("password");
        user.addProperty("errorCode", "0");
        return user;
    }
}
