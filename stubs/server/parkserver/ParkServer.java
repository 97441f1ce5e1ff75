package parkserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Stand-in for the park server, which can't be had: plain Java HTTP on 127.0.0.1 (ephemeral port).
 * It answers the app's namespace requests (form field "json" posted to /mobile), its REST form posts
 * and FeparksApi's Retrofit paths from a {@link Store} seeded from seed*.json beside this file.
 * Each part registers its handlers in a class of its own here named *Handlers implementing
 * {@link Handlers}; they are found in this package at start.
 */
public final class ParkServer {

    /** Answers one request: a JsonElement, a Map/bean (sent as JSON), a String (sent as is; as an HTML page when it starts with "<!DOCTYPE html>"), a byte[] (a file), or null (not its request, or nothing there: 404). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One part's handlers: registers them by namespace and by path. */
    public interface Handlers {
        void register(ParkServer server);
    }

    public static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> namespaces = new ConcurrentHashMap<>();
    private final Map<String, Handler> paths = new ConcurrentHashMap<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();

    private ParkServer(File seedDir) throws IOException {
        store = new Store(seedDir);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "park-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
    }

    /** Starts on 127.0.0.1 with a free port, seeded from the seed files in seedDir. */
    public static ParkServer start(File seedDir) throws Exception {
        ParkServer server = new ParkServer(seedDir);
        server.loadHandlers();
        server.http.start();
        return server;
    }

    /** Starts with the seed files beside this source file (run from the project root). */
    public static ParkServer start() throws Exception {
        return start(new File(System.getProperty("parkserver.dir", "stubs/server/parkserver")));
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    /** Every request received so far, oldest first. */
    public List<Call> calls() {
        return new ArrayList<>(calls);
    }

    /** The last request with this namespace or path, or null. */
    public Call last(String namespaceOrPath) {
        String path = normalize(namespaceOrPath);
        for (int i = calls.size() - 1; i >= 0; i--) {
            Call call = calls.get(i);
            if (namespaceOrPath.equals(call.namespace) || path.equals(call.path)) return call;
        }
        return null;
    }

    public ParkServer namespace(String namespace, Handler handler) {
        namespaces.put(namespace, handler);
        return this;
    }

    /** A path ending in "/*" answers every path under it. */
    public ParkServer path(String path, Handler handler) {
        paths.put(normalize(path), handler);
        return this;
    }

    public static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", "0");
        return reply;
    }

    public static JsonObject error(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", code);
        reply.addProperty("errorMessage", message);
        reply.addProperty("msg", message);
        return reply;
    }

    private void loadHandlers() throws Exception {
        File dir = new File(ParkServer.class.getResource("ParkServer.class").toURI()).getParentFile();
        String[] names = dir.list((d, name) -> name.endsWith("Handlers.class"));
        Arrays.sort(names);
        for (String name : names) {
            Class<?> type = Class.forName("parkserver." + name.substring(0, name.length() - 6));
            if (Handlers.class.isAssignableFrom(type) && !type.isInterface()) {
                ((Handlers) type.getDeclaredConstructor().newInstance()).register(this);
            }
        }
    }

    static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private Handler find(Call call) {
        if (call.namespace != null && namespaces.containsKey(call.namespace)) {
            return namespaces.get(call.namespace);
        }
        // "/" and "/mobile" carry requests named inside them; their own handlers answer what is left
        Handler handler = "/".equals(call.path) || "/mobile".equals(call.path) ? null : paths.get(call.path);
        for (String p = call.path; handler == null && p.lastIndexOf('/') > 0; ) {
            p = p.substring(0, p.lastIndexOf('/'));
            handler = paths.get(p + "/*");
        }
        // A REST request the app posts to /mobile (url in its json) or to another path (form field
        // URL) is answered at its own path, or under /pay/ where requestPay sends it.
        String url = call.param("url") != null ? call.param("url") : call.param("URL");
        if (handler == null && url != null) handler = paths.get(normalize("/" + url));
        if (handler == null && url != null) handler = paths.get(normalize("/pay/" + url));
        for (String p = url == null ? "" : normalize("/" + url); handler == null && p.lastIndexOf('/') > 0; ) {
            p = p.substring(0, p.lastIndexOf('/'));
            handler = paths.get(p + "/*");
        }
        return handler != null ? handler : paths.get(call.path);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        byte[] file = null;
        Call call = null;
        try {
            call = Call.read(exchange, this);
            calls.add(call);
            Handler handler = find(call);
            Object reply = handler == null ? null : handler.handle(call); // a handler answers null for a request not its own
            if (reply == null) {
                System.err.println("[park-server] no handler: " + call);
                status = 404;
                body = GSON.toJson(error("404", "no handler for " + call.name()));
            } else {
                file = reply instanceof byte[] ? (byte[]) reply : null;
                body = reply instanceof byte[] ? "" : reply instanceof String ? (String) reply
                        : reply instanceof JsonElement ? reply.toString() : GSON.toJson(reply);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = GSON.toJson(error("500", String.valueOf(e)));
        }
        byte[] bytes = file != null ? file : body.getBytes(StandardCharsets.UTF_8);
        SimpleDateFormat date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        date.setTimeZone(TimeZone.getTimeZone("GMT"));
        exchange.getResponseHeaders().set("Date", date.format(new Date()));
        if (call != null) call.replyHeaders.forEach(exchange.getResponseHeaders()::set);
        exchange.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream"
                : body.startsWith("<!DOCTYPE html>") ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8"); // a page or JSON
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
