package parkserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Park-server stand-in: the login requests. GetPubKeyRequest hands out the public half of an RSA
 * key made at start; LoginRequest checks the account (phone or username) and password against the
 * store's "users", the password given plain, RSA-encrypted with that key, or as SHA-1 of
 * username + password, or an SMS login with the code last sent to the phone, and answers the user's
 * record without its password. VerifiCodeRequest "sends" a code by keeping it in "smsCodes";
 * ValidateVerifiCodeRequest checks it; ForgetPasswordRequest sets a new password.
 */
public final class LoginHandlers implements ParkServer.Handlers {
    private final SecureRandom random = new SecureRandom();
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
                .namespace("LoginRequest", this::login)
                .namespace("VerifiCodeRequest", this::sendCode)
                .namespace("ValidateVerifiCodeRequest", this::validateCode)
                .namespace("ForgetPasswordRequest", this::resetPassword);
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
            byte[] data = Base64.getMimeDecoder().decode(text);
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += 128) { // one 1024-bit block at a time
                plain.write(cipher.doFinal(data, i, Math.min(128, data.length - i)));
            }
            return new String(plain.toByteArray(), StandardCharsets.UTF_8);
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

    /** The code last sent to this phone, or null. */
    private static String lastCode(Call call, String phone) {
        String code = null;
        for (JsonElement e : call.store().list("smsCodes")) {
            if (phone != null && phone.equals(e.getAsJsonObject().get("phoneNo").getAsString())) {
                code = e.getAsJsonObject().get("code").getAsString();
            }
        }
        return code;
    }

    private Object sendCode(Call call) {
        String phone = call.param("phoneNo");
        if (phone == null || !phone.matches("1\\d{10}")) return ParkServer.error("1003", "手机号码格式不正确");
        JsonObject sent = new JsonObject();
        sent.addProperty("phoneNo", phone);
        sent.addProperty("type", call.param("type"));
        // the verify-code screen of the pay card (VerifyCodeActivity) takes four digits
        boolean payCheck = "type_currency".equals(call.param("type")) || "type_forget_pay_password".equals(call.param("type"));
        sent.addProperty("code", payCheck ? String.format("%04d", random.nextInt(10000)) : String.format("%06d", random.nextInt(1000000)));
        call.store().add("smsCodes", sent);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("errorMessage", "验证码已发送");
        return reply;
    }

    private Object validateCode(Call call) {
        String code = lastCode(call, call.param("phoneNo"));
        return code != null && code.equals(call.param("code")) ? ParkServer.ok() : ParkServer.error("1004", "验证码错误");
    }

    private Object resetPassword(Call call) {
        String phone = call.param("phoneNo");
        String password = decrypt(call.param("newPassword"));
        if (password == null || password.isEmpty()) return ParkServer.error("1005", "请输入新密码");
        int changed = call.store().update("users", "phone", String.valueOf(phone), "password", new JsonPrimitive(password));
        return changed > 0 ? ParkServer.ok() : ParkServer.error("1001", "账号不存在");
    }

    private Object login(Call call) throws Exception {
        if ("SMS".equals(call.param("loginType"))) {
            String phone = call.param("phone");
            JsonObject user = phone == null ? null : call.store().find("users", "phone", phone);
            String code = lastCode(call, phone);
            if (user == null) return ParkServer.error("1001", "账号不存在");
            if (code == null || !code.equals(call.param("code"))) return ParkServer.error("1004", "验证码错误");
            return loggedIn(call, user);
        }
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
        return loggedIn(call, user);
    }

    private static Object loggedIn(Call call, JsonObject user) {
        call.store().update("users", "id", user.get("id").getAsString(), "loginTime",
                new JsonPrimitive(System.currentTimeMillis()));
        user.remove("password");
        user.addProperty("errorCode", "0");
        return user;
    }
}
