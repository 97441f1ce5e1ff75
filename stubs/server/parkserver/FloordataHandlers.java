package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Park-server handlers of the floor page's data (part "floordata"): the requests that fill the
 * page's cards (app markets, service center, hot goods, shopping types, hot topics, topic columns,
 * the topics of a column or the featured ones, take-away points), the newest messages and the latest news. Answers come from the
 * store, seeded from seed-floordata.json.
 */
public final class FloordataHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.namespace("ApplyMarketRequest", call -> withOk("applyList", byKey(call, "floorMarkets", call.param("type"))))
                .namespace("BuildDesignRequest", call -> withOk("serviceCenter".equals(call.param("type")) ? "result" : "applyList",
                        byKey(call, "floorServices", call.param("type"))))
                .namespace("HotCommodityRequest", FloordataHandlers::goods)
                .namespace("ShoppingTypeRequest", call -> withOk("data", call.store().list("floorShoppingTypes")))
                .namespace("SimpleBuildDataRequest", FloordataHandlers::hotTopics)
                .namespace("TakeAwayIntegralRequest", call -> ok(call.store().object("floorTakeAway")))
                .namespace("TopicTagListRequest", FloordataHandlers::topicTags)
                .namespace("TopicListRequestV2", FloordataHandlers::topics);
        server.path("/mobilev4/message/getTop2MessageList", FloordataHandlers::topMessages)
                .path("/mobilev4/homepage/getMobileNews", call -> withOk("data", call.store().list("floorNews")));
    }

    private static JsonObject ok(JsonObject reply) {
        reply.addProperty("errorCode", "0");
        return reply;
    }

    private static JsonObject withOk(String field, JsonElement value) {
        JsonObject reply = ParkServer.ok();
        reply.add(field, value);
        return reply;
    }

    /** The list stored under key in the named record, or an empty list. */
    private static JsonArray byKey(Call call, String record, String key) {
        JsonObject lists = call.store().object(record);
        return lists != null && key != null && lists.has(key) ? lists.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonArray first(JsonArray list, int count) {
        JsonArray head = new JsonArray();
        for (int i = 0; i < list.size() && i < count; i++) head.add(list.get(i));
        return head;
    }

    /** The goods of the asked type (all goods for an empty type), with the shop's detail page. */
    static Object goods(Call call) {
        String typeId = call.param("typeId");
        JsonArray goods = new JsonArray();
        for (JsonElement item : call.store().list("floorGoods")) {
            JsonElement type = item.getAsJsonObject().get("typeId");
            if (typeId == null || typeId.isEmpty() || (type != null && typeId.equals(type.getAsString()))) goods.add(item);
        }
        JsonObject reply = withOk("data", goods);
        reply.addProperty("detailsAddress", call.server().url() + "/mall/goodsDetail");
        return reply;
    }

    /** The topics of the asked tag (all topics when no tag is asked; the fixed "hotList" column: all, hot first). */
    private static Object topics(Call call) {
        String tag = call.param("topicTagId");
        JsonArray topics = new JsonArray();
        for (JsonElement topic : TopicHandlers.floorTopics(call)) {
            JsonElement topicTag = topic.getAsJsonObject().get("topic_tag_id");
            if (tag == null || tag.isEmpty() || "hotList".equals(tag) || (topicTag != null && tag.equals(topicTag.getAsString()))) topics.add(topic);
        }
        return withOk("topicList", "hotList".equals(tag) ? TopicHandlers.sorted(topics, true) : topics);
    }

    /** The topic tags, each with its topics' count (release_number) and their follows (star_number). */
    private static Object topicTags(Call call) {
        JsonArray tags = call.store().list("floorTopicTags");
        for (JsonElement tag : tags) {
            JsonObject columns = tag.getAsJsonObject().getAsJsonObject("columns");
            TopicHandlers.count(call, columns, topic -> TopicHandlers.text(topic, "topic_tag_id").equals(TopicHandlers.text(columns, "id")));
        }
        return withOk("topicTagList", tags);
    }

    private static Object hotTopics(Call call) {
        JsonObject extra = new JsonObject();
        extra.add("list", call.store().list("floorHotTopics"));
        return withOk("extra", extra);
    }

    /** The two newest messages; isRead is "1" only when none of the messages is unread. */
    private static Object topMessages(Call call) {
        JsonArray messages = call.store().list("floorMessages");
        JsonObject reply = withOk("messageList", first(messages, 2));
        reply.addProperty("isRead", unread(messages) == 0 ? "1" : "0");
        return reply;
    }

    private static int unread(JsonArray messages) {
        int count = 0;
        for (JsonElement message : messages) {
            JsonElement isRead = message.getAsJsonObject().get("isRead");
            if (isRead == null || !"1".equals(isRead.getAsString())) count++;
        }
        return count;
    }
}
