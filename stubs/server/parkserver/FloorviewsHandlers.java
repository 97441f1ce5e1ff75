package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Park-server handlers of the floor views (part "floorviews"): the service hall's news and notice
 * counts, its record of recently used functions, the mine tab's order page address, and the legacy
 * home page (its news and notices the store's, and its discover tab's mall page) with its cost
 * report. Answers come from the store, seeded from seed-floorviews.json.
 */
public final class FloorviewsHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.path("/mobilev4/homepage/refresh", FloorviewsHandlers::counts)
                .path("/mobilev4/homepage/saveUserFunRelativeOverlying", FloorviewsHandlers::saveRecent)
                .path("/mobile/rest/myOrder/getUrl", call -> {
                    JsonObject reply = ParkServer.ok();
                    reply.addProperty("url", call.server().url() + "/mall/myOrder");
                    return reply;
                });
        server.namespace("HomePageRequest", call -> {
                    JsonObject reply = ParkServer.ok();
                    JsonObject page = call.store().object("legacyHomepage");
                    if (page != null) {
                        for (java.util.Map.Entry<String, JsonElement> e : page.entrySet()) reply.add(e.getKey(), e.getValue());
                    }
                    // the park's news and notices as the store holds them now
                    reply.add("newsList", call.store().list("news"));
                    reply.add("noticeList", call.store().list("notices"));
                    reply.addProperty("bmall_url", call.server().url() + "/files/mall.html"); // the discover tab's mall page
                    return reply;
                })
                .namespace("CostReportListRequest", call -> {
                    // the reports of the signed-in user's enterprise
                    JsonObject key = SupportcoreHandlers.openKey(call);
                    JsonObject user = key == null || !key.has("username") ? null : call.store().find("users", "username", key.get("username").getAsString());
                    JsonArray reports = new JsonArray();
                    for (JsonElement e : call.store().list("costReports")) {
                        if (user != null && user.has("enterpriseid") && user.get("enterpriseid").equals(e.getAsJsonObject().get("enterpriseid"))) reports.add(e);
                    }
                    JsonObject reply = ParkServer.ok();
                    reply.add("costReportList", reports);
                    return reply;
                });
    }

    /** How many news items and notices the store holds now. */
    private static Object counts(Call call) {
        JsonObject reply = ParkServer.ok();
        reply.addProperty("newsCount", String.valueOf(call.store().list("floorNews").size()));
        reply.addProperty("noticeCount", String.valueOf(call.store().list("notices").size()));
        return reply;
    }

    /** Keeps the used function (its column id and kind) in front of the recently used list. */
    private static Object saveRecent(Call call) {
        String id = call.param("overlying_column_id");
        if (id == null || id.isEmpty()) {
            return ParkServer.error("1", "缺少栏目编号");
        }
        JsonObject record = new JsonObject();
        record.addProperty("overlying_column_id", id);
        record.addProperty("overlying_type", call.param("overlying_type"));
        call.store().add("recentFunctions", record);
        JsonObject reply = ParkServer.ok();
        reply.add("recentFunctions", call.store().list("recentFunctions"));
        return reply;
    }
}
