package parkserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the park-server stand-in: its path, its form (or query) fields, and its JSON -
 * the "json" form field of namespace requests, or a JSON body - with the namespace if it has one.
 */
public final class Call {
    public final String method;
    public final String path;
    public final Map<String, String> form = new LinkedHashMap<>();
    public final JsonObject json;
    public final String namespace;
    public final String body;
    /** The body as sent, byte for byte (an upload's file). */
    public final byte[] bytes;
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** Headers that the answer carries (a login's session cookie). */
    public final Map<String, String> replyHeaders = new LinkedHashMap<>();
    private final ParkServer server;

    private Call(String method, String path, byte[] bytes, String contentType, ParkServer server) {
        this.method = method;
        this.path = ParkServer.normalize(path);
        this.bytes = bytes;
        this.body = new String(bytes, StandardCharsets.UTF_8);
        this.server = server;
        if (contentType == null || !contentType.contains("json") && !contentType.contains("multipart")) parseForm(body); // a file upload is no form
        String text = form.containsKey("json") ? form.get("json") : body;
        JsonObject parsed = null;
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) parsed = element.getAsJsonObject();
        } catch (RuntimeException notJson) {
            // a plain form post
        }
        if (parsed == null && form.containsKey("json")) {
            parseForm(form.get("json")); // a Retrofit form post that the app's client wrapped whole in "json"
        }
        json = parsed == null ? new JsonObject() : parsed;
        namespace = json.has("namespace") && !json.get("namespace").isJsonNull()
                ? json.get("namespace").getAsString() : null;
    }

    static Call read(HttpExchange exchange, ParkServer server) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), body,
                exchange.getRequestHeaders().getFirst("Content-Type"), server);
        call.parseForm(exchange.getRequestURI().getRawQuery());
        exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
        return call;
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty() || text.startsWith("{") || text.startsWith("[")) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A field of the request: from its JSON first, then from its form; null when absent. */
    public String param(String name) {
        JsonElement value = json.get(name);
        if (value != null && !value.isJsonNull()) {
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return form.get(name);
    }

    public Store store() {
        return server.store();
    }

    public ParkServer server() {
        return server;
    }

    /** The namespace, or the path when there is none. */
    public String name() {
        return namespace != null ? namespace : path;
    }

    @Override
    public String toString() {
        return method + " " + path + (namespace != null ? " [" + namespace + "]" : "") + " " + form.keySet();
    }
}
