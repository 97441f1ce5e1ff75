package updateservice;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the outside app-update service that FirUpdateUtils asks (its host can't be had):
 * plain Java HTTP on 127.0.0.1 with a free port, which the app reaches through its debug setting
 * "debug_update_url". GET /apps/latest/{id}?api_token=... answers the latest release published for
 * that app id (version, versionShort, changelog, installUrl) when the token is the app's; the
 * release's file is served at its installUrl, /apps/{id}/download.
 */
public final class UpdateServer {

    private final HttpServer http;
    private final Map<String, String[]> releases = new ConcurrentHashMap<>(); // id -> token, version, name, changelog, file

    private UpdateServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/apps/", this::serve);
    }

    public static UpdateServer start() throws IOException {
        UpdateServer server = new UpdateServer();
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Withdraws every release. */
    public void reset() {
        releases.clear();
    }

    /** Publishes a release of the app id, readable with its token. */
    public void publish(String id, String token, int version, String versionName, String changelog, String file) {
        releases.put(id, new String[] {token, String.valueOf(version), versionName, changelog, file});
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        int status = 404;
        byte[] body = "{\"message\":\"Not Found\"}".getBytes(StandardCharsets.UTF_8);
        String[] parts = path.split("/"); // "", "apps", "latest", id  or  "", "apps", id, "download"
        if (parts.length == 4 && "latest".equals(parts[2]) && releases.containsKey(parts[3])) {
            String[] release = releases.get(parts[3]);
            if (query.contains("api_token=" + release[0])) {
                JsonObject latest = new JsonObject();
                latest.addProperty("version", release[1]);
                latest.addProperty("versionShort", release[2]);
                latest.addProperty("build", release[1]);
                latest.addProperty("changelog", release[3]);
                latest.addProperty("installUrl", url() + "/apps/" + parts[3] + "/download");
                latest.addProperty("install_url", url() + "/apps/" + parts[3] + "/download");
                status = 200;
                body = latest.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                status = 401;
                body = "{\"message\":\"api_token invalid\"}".getBytes(StandardCharsets.UTF_8);
            }
        } else if (parts.length == 4 && "download".equals(parts[3]) && releases.containsKey(parts[2])) {
            status = 200;
            body = releases.get(parts[2])[4].getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
