package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Park-server handlers of the home screen (part "home"): the bottom tab bar, the home tab's page
 * (/mobilev4/homepage, its topics the square's), the service-hall and easy-shop tabs' pages, following a
 * topic and the server-built floor pages, each the asked park's (the open key's parkscode: its
 * "parkHomes" record, else the top-level records, the demo park's). Answers come from the store, seeded from seed-home.json.
 */
public final class HomeHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.path("/mobile/tabbar/getTabBar", call -> images(call, ofPark(call, "tabBar").getAsJsonObject()));
        server.path("/mobilev4/homepage", HomeHandlers::homepage);
        server.path("/mobilev4/homepage/follow", HomeHandlers::follow);
        server.path("/mobilev4/homepage/application", call -> withOk(images(call, ofPark(call, "serviceHall").getAsJsonObject())));
        server.path("/mobilev4/homepage/easyshop", call -> withOk(images(call, ofPark(call, "easyShop").getAsJsonObject())));
        server.path("/mobile/builddesign/pageAppJson", HomeHandlers::floorPage);
    }

    /**
     * The record of that name of the park that the request's open key names (its "parkscode"): the
     * park's own in "parkHomes", else (a park without one there) the store's top-level one, the demo park's; an empty object or
     * list when it has none.
     */
    private static JsonElement ofPark(Call call, String name) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        JsonObject home = key == null || !key.has("parkscode") ? null : call.store().find("parkHomes", "parkscode", key.get("parkscode").getAsString());
        JsonElement record = home != null ? home.get(name) : call.store().get(name);
        return record != null ? record : name.equals("floorPages") ? new JsonArray() : new JsonObject();
    }

    /**
     * The answer with the images that its data names ("/images/...", the placeholder pictures that
     * WebHandlers serves) as addresses on this server, as the app loads them.
     */
    static <T extends JsonElement> T images(Call call, T data) {
        if (data != null && data.isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray()) images(call, e);
        } else if (data != null && data.isJsonObject()) {
            JsonObject object = data.getAsJsonObject();
            for (String key : new java.util.ArrayList<>(object.keySet())) {
                JsonElement value = object.get(key);
                if (value.isJsonPrimitive() && value.getAsString().startsWith("/images/")) {
                    object.addProperty(key, call.server().url() + value.getAsString());
                } else {
                    images(call, value);
                }
            }
        }
        return data;
    }

    /** The park's home tab page, its topic floor (newTopicList) the square's newest topics, a page as the request asks. */
    private static Object homepage(Call call) {
        JsonObject page = images(call, ofPark(call, "homepageV4").getAsJsonObject());
        page.add("newTopicList", TopicHandlers.newest(call));
        return withOk(page);
    }

    private static JsonObject withOk(JsonObject reply) {
        reply.addProperty("errorCode", "0");
        return reply;
    }

    /**
     * Sets the topic's follow flag (the store's floorTopics, which the home page, the square and the
     * floors list), its follow count one up or down when the flag changes; an unknown topic is an error.
     */
    private static Object follow(Call call) {
        String tid = call.param("tid");
        JsonObject floorTopic = call.store().find("floorTopics", "id", String.valueOf(tid));
        if (floorTopic == null) {
            return ParkServer.error("1", "话题不存在");
        }
        follow(floorTopic, String.valueOf(call.param("is_follow")));
        call.store().update("floorTopics", "id", tid, "is_follow", floorTopic.get("is_follow"));
        call.store().update("floorTopics", "id", tid, "follow_count", floorTopic.get("follow_count"));
        return ParkServer.ok();
    }

    private static void follow(JsonObject topic, String isFollow) {
        boolean was = "1".equals(topic.has("is_follow") ? topic.get("is_follow").getAsString() : "");
        if (was != "1".equals(isFollow)) {
            int follows = TopicHandlers.number(topic, "follow_count");
            topic.addProperty("follow_count", String.valueOf(Math.max(0, follows + ("1".equals(isFollow) ? 1 : -1))));
        }
        topic.addProperty("is_follow", isFollow);
    }

    /** The widget layout stored for the page id (the park's first page when none is asked), or an empty page. */
    private static Object floorPage(Call call) {
        String pageId = call.param("pageId");
        boolean first = pageId == null || pageId.isEmpty() || pageId.equals("null");
        JsonObject page = null;
        for (JsonElement e : ofPark(call, "floorPages").getAsJsonArray()) {
            if (page == null && (first || e.getAsJsonObject().get("pageId").getAsString().equals(pageId))) page = e.getAsJsonObject();
        }
        return page != null ? page : new JsonObject();
    }
}
