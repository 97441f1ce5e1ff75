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
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * Park-server stand-in: the login requests. GetPubKeyRequest hands out the public half of an RSA
 * key made at start; LoginRequest checks the account (phone or username) and password against the
 * store's "users", the password given plain, RSA-encrypted with that key, or as SHA-1 of
 * username + password, or an SMS login with the code last sent to the phone, and answers the user's
 * record with, as its password, that SHA-1 (what the app keeps to check the password again), and a
 * session cookie (JSESSIONID, kept in "sessions") that the app's clients send with later requests.
 * ChangeParkRequest adds the picked park to the user's "parksList" and answers the park's kind, its
 * "parks" record's isNewParks (1: a park whose home, tabs and floors the server serves); a login (and
 * an identity switch) answers that of the user's first park.
 * VerifiCodeRequest "sends" a code by keeping it in "smsCodes"; ValidateVerifiCodeRequest checks it;
 * ForgetPasswordRequest and RegisterRequest keep the SHA-1 the app sends as "passwordSha1", as a
 * server that never sees the password does; so does UpdatePasswordRequest (the settings' password
 * change, its account in openKey), once its old SHA-1 is the user's. The private-deployment look-up (/parks/get/{code},
 * /parks/list, /parks/near) answers the "deployments" records, by code or nearest the place (all of them when no place is sent).
 * The WeChat login (/app/wechatLogin/*): getUser stands in for WeChat's exchange of an
 * authorisation code for the account's unionid (kept in "wechatAccounts"); getValidCode and
 * validCodeData send and check an SMS code for the phone to bind; parksRegister binds the phone's
 * user (a new one for a new phone, registered in the server's first park) to the unionid and signs it in.
 */
public final class LoginHandlers implements ParkServer.Handlers {
    private static final SecureRandom random = new SecureRandom();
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
                .namespace("ForgetPasswordRequest", this::resetPassword)
                .namespace("RegisterRequest", this::registerUser)
                .namespace("ChangeParkRequest", this::changePark)
                .namespace("UpdatePasswordRequest", this::changePassword);
        server.path("/app/wechatLogin/getUser", this::wechatUser)
                .path("/app/wechatLogin/getValidCode", this::wechatCode)
                .path("/app/wechatLogin/validCodeData", this::wechatCheckCode)
                .path("/app/wechatLogin/parksRegister", this::wechatBind);
        server.path("/parks/get/*", this::deployment)
                .path("/parks/list", call -> deployments(call, false))
                .path("/parks/near", call -> deployments(call, true));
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
    static String lastCode(Call call, String phone) {
        String code = null;
        for (JsonElement e : call.store().list("smsCodes")) {
            if (phone != null && phone.equals(e.getAsJsonObject().get("phoneNo").getAsString())) {
                code = e.getAsJsonObject().get("code").getAsString();
            }
        }
        return code;
    }

    private Object sendCode(Call call) {
        return sendCode(call, call.param("phoneNo"), call.param("type"));
    }

    static JsonObject sendCode(Call call, String phone, String type) {
        if (phone == null || !phone.matches("1\\d{10}")) return ParkServer.error("1003", "手机号码格式不正确");
        JsonObject sent = new JsonObject();
        sent.addProperty("phoneNo", phone);
        sent.addProperty("type", type);
        // the verify-code screen (VerifyCodeActivity: the pay card, the settings' password, the cancellation) takes four digits
        boolean payCheck = java.util.Arrays.asList("type_currency", "type_forget_pay_password", "type_forget_password", "type_zxyh").contains(type);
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
        int changed = call.store().update("users", "phone", String.valueOf(phone), "passwordSha1", new JsonPrimitive(password));
        if (changed == 0) return ParkServer.error("1001", "账号不存在");
        call.store().update("users", "phone", phone, "password", com.google.gson.JsonNull.INSTANCE);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("errorMessage", "密码已重置");
        return reply;
    }

    private Object changePassword(Call call) throws Exception {
        JsonObject key = SupportcoreHandlers.openKey(call);
        String name = key != null && key.has("username") ? key.get("username").getAsString() : call.param("openKey");
        JsonObject user = name == null ? null : call.store().find("users", "username", name);
        if (user == null) return ParkServer.error("1001", "账号不存在");
        if (!passwordSha1(user).equalsIgnoreCase(String.valueOf(call.param("oldpassword")))) return ParkServer.error("1002", "原密码错误");
        String password = call.param("newpassword");
        if (password == null || password.isEmpty()) return ParkServer.error("1005", "请输入新密码");
        call.store().update("users", "username", name, "passwordSha1", new JsonPrimitive(password));
        call.store().update("users", "username", name, "password", com.google.gson.JsonNull.INSTANCE);
        return ParkServer.ok();
    }

    /** A new user of the given phone, its SHA-1 password and park; a phone already taken is refused. */
    private Object registerUser(Call call) throws Exception {
        String phone = call.param("phone");
        String password = call.param("password");
        if (phone == null || !phone.matches("1\\d{10}")) return ParkServer.error("1003", "手机号码格式不正确");
        if (password == null || password.isEmpty()) return ParkServer.error("1005", "请输入密码");
        if (call.store().find("users", "phone", phone) != null) return ParkServer.error("1006", "该手机号已注册");
        String username = call.param("username") == null ? phone : call.param("username");
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(call.store().list("users").size() + 1));
        user.addProperty("username", username);
        user.addProperty("phone", phone);
        user.addProperty("passwordSha1", password);
        user.addProperty("nickName", call.param("nickname") == null ? "" : call.param("nickname"));
        user.addProperty("headerIcon", call.param("headerIcon") == null ? "" : call.param("headerIcon"));
        user.addProperty("usertype", "1");
        user.addProperty("isNews", "1"); // new until its profile is first saved (PersonInfoRequest: MyHeadActivity's picture)
        JsonObject attrs = new JsonObject();
        attrs.addProperty("nickName", user.get("nickName").getAsString());
        user.add("attrs", attrs);
        com.google.gson.JsonArray parks = new com.google.gson.JsonArray();
        JsonObject park = call.store().find("parks", "parkscode", String.valueOf(call.param("parkscode")));
        if (park != null) parks.add(park);
        user.add("parksList", parks);
        call.store().add("users", user);
        return loggedIn(call, user);
    }

    /** The signed-in user's park picked in ParkListActivity, added to its parksList unless there, and the park's kind. */
    private Object changePark(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        JsonObject user = key == null || !key.has("username") ? null : call.store().find("users", "username", key.get("username").getAsString());
        JsonObject park = call.store().find("parks", "parkscode", String.valueOf(call.param("parkscode")));
        if (user == null) return ParkServer.error("-400", "请先登录");
        if (park == null) return ParkServer.error("1", "园区不存在");
        com.google.gson.JsonArray parks = user.has("parksList") ? user.getAsJsonArray("parksList") : new com.google.gson.JsonArray();
        boolean known = false;
        for (JsonElement e : parks) known |= park.get("parkscode").equals(e.getAsJsonObject().get("parkscode"));
        if (!known) {
            parks.add(park);
            call.store().update("users", "id", user.get("id").getAsString(), "parksList", parks);
        }
        JsonObject reply = ParkServer.ok();
        reply.addProperty("isNewParks", kind(park));
        reply.addProperty("isShowChange", "0");
        reply.addProperty("serverUrl", "");
        reply.add("enterpriseid", user.has("enterpriseid") ? user.get("enterpriseid") : new JsonPrimitive(""));
        return reply;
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
        if (password == null || !matches(user, account, password)) {
            return ParkServer.error("1002", "账号或密码错误");
        }
        return loggedIn(call, user);
    }

    /** The SHA-1 of username + password that stands for the user's password. */
    private static String passwordSha1(JsonObject user) throws Exception {
        JsonElement plain = user.get("password");
        if (plain != null && !plain.isJsonNull()) return sha1(user.get("username").getAsString() + plain.getAsString());
        return user.get("passwordSha1").getAsString();
    }

    /** Whether the password (plain, or SHA-1 of account + password) is the user's. */
    private static boolean matches(JsonObject user, String account, String password) throws Exception {
        JsonElement plain = user.get("password");
        if (plain != null && !plain.isJsonNull()) {
            return password.equals(plain.getAsString()) || password.equalsIgnoreCase(sha1(account + plain.getAsString()));
        }
        String stored = user.get("passwordSha1").getAsString();
        return password.equalsIgnoreCase(stored) || stored.equalsIgnoreCase(sha1(account + password))
                || stored.equalsIgnoreCase(sha1(user.get("phone").getAsString() + password))
                || stored.equalsIgnoreCase(sha1(user.get("username").getAsString() + password));
    }

    /** The park's kind as its record holds it (PersonalHomePageActivity takes the app's built-in tab bar for 0). */
    private static String kind(JsonObject park) {
        return park != null && park.has("isNewParks") ? park.get("isNewParks").getAsString() : "0";
    }

    static Object loggedIn(Call call, JsonObject user) throws Exception {
        com.google.gson.JsonArray parks = user.has("parksList") ? user.getAsJsonArray("parksList") : new com.google.gson.JsonArray();
        user.addProperty("isNewParks", kind(parks.size() == 0 ? null
                : call.store().find("parks", "parkscode", parks.get(0).getAsJsonObject().get("parkscode").getAsString())));
        call.store().update("users", "id", user.get("id").getAsString(), "loginTime",
                new JsonPrimitive(System.currentTimeMillis()));
        String password = passwordSha1(user);
        user.remove("passwordSha1");
        user.addProperty("password", password.toUpperCase());
        user.addProperty("errorCode", "0");
        JsonObject session = new JsonObject();
        session.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("userid", user.get("id").getAsString());
        call.store().add("sessions", session);
        call.replyHeaders.put("Set-Cookie", "JSESSIONID=" + session.get("id").getAsString() + "; Path=/");
        return user;
    }

    private Object deployment(Call call) {
        String code = call.path.substring("/parks/get/".length());
        JsonObject found = call.store().find("deployments", "code", code);
        JsonObject reply = new JsonObject();
        reply.addProperty("state", found == null ? "园区编号不存在" : "");
        if (found != null) reply.add("data", withServer(call, found));
        return reply;
    }

    /** The deployment's server is this stand-in when its record names none. */
    private static JsonObject withServer(Call call, JsonObject park) {
        if (park.get("domain").getAsString().isEmpty()) {
            java.net.URI me = java.net.URI.create(call.server().url());
            park.addProperty("domain", me.getScheme() + "://" + me.getHost());
            park.addProperty("port", String.valueOf(me.getPort()));
            park.addProperty("httpsPort", String.valueOf(me.getPort()));
        }
        return park;
    }

    /** All deployments by distance from lon/lat, or (near) the nearest one; with no place (LoginParkSelectedActivity sends lon/lat ""), all in store order. */
    private Object deployments(Call call, boolean near) {
        boolean placed = call.param("lon") != null && !call.param("lon").isEmpty() && call.param("lat") != null && !call.param("lat").isEmpty();
        double lon = placed ? Double.parseDouble(call.param("lon")) : 0, lat = placed ? Double.parseDouble(call.param("lat")) : 0;
        java.util.List<JsonObject> parks = new java.util.ArrayList<>();
        for (JsonElement e : call.store().list("deployments")) {
            JsonObject park = withServer(call, e.getAsJsonObject());
            if (placed) {
                double dx = park.get("longitude").getAsDouble() - lon, dy = park.get("latitude").getAsDouble() - lat;
                park.addProperty("distance", String.format("%.1f", Math.sqrt(dx * dx + dy * dy) * 111));
            }
            parks.add(park);
        }
        if (placed) parks.sort(java.util.Comparator.comparingDouble(p -> p.get("distance").getAsDouble()));
        JsonObject reply = new JsonObject();
        reply.addProperty("state", parks.isEmpty() ? "附近没有园区" : "");
        if (near) {
            if (!parks.isEmpty()) reply.add("data", parks.get(0));
        } else {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            parks.forEach(list::add);
            reply.add("data", list);
        }
        return reply;
    }

    private Object wechatUser(Call call) {
        String code = call.param("code");
        if (code == null || code.isEmpty()) return ParkServer.error("1", "授权失败");
        JsonObject account = call.store().find("wechatAccounts", "code", code);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("code", code);
            account.addProperty("unionid", "o" + Long.toHexString(random.nextLong()));
            call.store().add("wechatAccounts", account);
        }
        JsonObject reply = ParkServer.ok();
        reply.addProperty("unionid", account.get("unionid").getAsString());
        return reply;
    }

    private Object wechatCode(Call call) {
        JsonObject reply = sendCode(call, call.param("tel"), "wechat");
        reply.addProperty("msg", reply.get("errorMessage").getAsString());
        return reply;
    }

    private Object wechatCheckCode(Call call) {
        String code = lastCode(call, call.param("tel"));
        JsonObject reply = new JsonObject();
        boolean right = code != null && code.equals(call.param("code"));
        reply.addProperty("code", right ? 0 : 1);
        reply.addProperty("msg", right ? "验证成功" : "验证码错误");
        return reply;
    }

    private Object wechatBind(Call call) throws Exception {
        String phone = call.param("tel");
        String unionid = call.param("unionid");
        if (unionid == null || call.store().find("wechatAccounts", "unionid", unionid) == null) {
            return ParkServer.error("1", "微信授权已失效");
        }
        if (phone == null || !phone.matches("1\\d{10}")) return ParkServer.error("1003", "手机号码格式不正确");
        if (call.store().find("users", "phone", phone) == null) {
            JsonObject user = new JsonObject();
            user.addProperty("id", String.valueOf(call.store().list("users").size() + 1));
            user.addProperty("username", phone);
            user.addProperty("phone", phone);
            user.addProperty("passwordSha1", "");
            user.addProperty("nickName", "");
            user.addProperty("headerIcon", "");
            user.addProperty("usertype", "1");
            com.google.gson.JsonArray parks = new com.google.gson.JsonArray();
            parks.add(call.store().list("parks").get(0)); // the request names none: this server's first park
            user.add("parksList", parks);
            call.store().add("users", user);
        }
        call.store().update("users", "phone", phone, "unionid", new JsonPrimitive(unionid));
        return loggedIn(call, call.store().find("users", "phone", phone));
    }
}
