package parkserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Park-server stand-in: what the app's request machinery itself sends - file uploads (a multipart
 * post to /officehall/uploadFiles?guid=...), kept as "attachments" records with the first file's
 * bytes (Base64 "data"), which WebHandlers serves at the record's url - and the reading of
 * the open key that requests carry (Base64 of the signed-in user's JSON) and of the session cookie
 * that a login's answer sets, for other handlers.
 */
public final class SupportcoreHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.path("/officehall/uploadFiles", this::upload);
    }

    /**
     * The open key of a request (its "openKey" field or header) as JSON - username, password,
     * parkscode, loginTime, loginType - or null when there is none or it can't be read.
     */
    public static JsonObject openKey(Call call) {
        String key = call.param("openKey");
        if (key == null) {
            key = call.headers.get("openkey");
        }
        if (key == null || key.isEmpty()) {
            return null;
        }
        try {
            JsonElement json = JsonParser.parseString(new String(Base64.getDecoder().decode(key), StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The user whom the request's session cookie names (the one a login answered), or null. */
    public static JsonObject sessionUser(Call call) {
        Matcher cookie = Pattern.compile("JSESSIONID=([^;]+)").matcher(String.valueOf(call.headers.get("cookie")));
        JsonObject session = cookie.find() ? call.store().find("sessions", "id", cookie.group(1)) : null;
        return session == null ? null : call.store().find("users", "id", session.get("userid").getAsString());
    }

    private Object upload(Call call) {
        String id = UUID.randomUUID().toString().replace("-", "");
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("guid", call.param("guid"));
        record.addProperty("url", call.server().url() + "/files/" + id);
        record.addProperty("size", call.body.length());
        String raw = new String(call.bytes, StandardCharsets.ISO_8859_1); // one char a byte
        int part = raw.indexOf("filename=\""), start = raw.indexOf("\r\n\r\n", part) + 4, end = raw.indexOf("\r\n--", start);
        if (part >= 0 && start >= 4 && end >= start) record.addProperty("data", Base64.getEncoder().encodeToString(Arrays.copyOfRange(call.bytes, start, end)));
        call.store().add("attachments", record);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("id", id);
        reply.addProperty("guid", call.param("guid"));
        reply.addProperty("url", record.get("url").getAsString());
        return reply;
    }
}
