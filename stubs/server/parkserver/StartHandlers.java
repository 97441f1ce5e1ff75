package parkserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Park-server stand-in: the splash's requests - app connect URL, report start, the splash advert
 * and the launch image - answered from the store's "appConnect", "tracker", "adverts" and
 * "launchImage" records; each report start is kept in "startReports".
 */
public final class StartHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.path("/getAppConnectUrl", this::appConnectUrl)
                .path("/reportStart", this::reportStart)
                .path("/mobile/advert", this::advert)
                .path("/mobilev4/launch/launchImage", this::launchImage);
    }

    /** The server's own address stands for an empty URL in the record. */
    private static void fillUrl(JsonObject reply, String field, ParkServer server) {
        JsonElement value = reply.get(field);
        if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
            reply.addProperty(field, server.url());
        }
    }

    private Object appConnectUrl(Call call) {
        JsonObject reply = call.store().object("appConnect");
        fillUrl(reply, "connectUrl", call.server());
        fillUrl(reply, "yftUrl", call.server());
        reply.addProperty("errorCode", "0");
        return reply;
    }

    private Object reportStart(Call call) {
        JsonObject report = new JsonObject();
        for (String field : new String[]{"openKey", "deviceName", "networkType", "appVersion", "os", "osVersion", "appType"}) {
            report.addProperty(field, call.param(field));
        }
        report.addProperty("time", System.currentTimeMillis());
        call.store().add("startReports", report);
        JsonObject reply = call.store().object("tracker");
        fillUrl(reply, "analysis_url", call.server());
        reply.addProperty("code", 0);
        return reply;
    }

    private Object advert(Call call) {
        JsonObject reply = ParkServer.ok();
        reply.addProperty("success", true);
        JsonObject advert = call.store().find("adverts", "typeId", String.valueOf(call.param("code")));
        // a record whose state is "0" is switched off
        if (advert != null && !"0".equals(advert.has("state") ? advert.get("state").getAsString() : "1")) {
            reply.add("data", advert);
        }
        return reply;
    }

    private Object launchImage(Call call) {
        JsonObject reply = call.store().object("launchImage");
        JsonElement img = reply.get("img");
        if (img != null && !img.getAsString().isEmpty() && !img.getAsString().startsWith("http")) {
            reply.addProperty("img", call.server().url() + "/" + img.getAsString());
        }
        reply.addProperty("errorCode", "0");
        return reply;
    }
}
