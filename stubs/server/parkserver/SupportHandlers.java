package parkserver;

import com.google.gson.JsonObject;

/**
 * Park-server stand-in: the requests of the app's base screens - the customer-service contact
 * (a web page address, from the "customerService" record; the server's own help page when the
 * record names none).
 */
public final class SupportHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.path("/app/customerService/contact", this::customerService);
    }

    private Object customerService(Call call) {
        JsonObject record = call.store().object("customerService");
        String url = record.has("url") ? record.get("url").getAsString() : "";
        JsonObject reply = ParkServer.ok();
        reply.addProperty("result", url.isEmpty() ? call.server().url() + "/help/customer-service" : url);
        return reply;
    }
}
