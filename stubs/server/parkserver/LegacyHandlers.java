package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Park-server handlers of part "legacy": the old topic publish screen's topic columns and the save
 * of a topic into a column (a legacy topic that the column's TopicListRequest then returns). Columns
 * come from the store, seeded from seed-legacy.json; the poster is the user the open key names.
 */
public final class LegacyHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.namespace("TopicColumnListRequest", this::columns)
                .namespace("TopicSaveRequest", this::saveTopic);
    }

    private Object columns(Call call) {
        JsonObject reply = ParkServer.ok();
        reply.add("topicColumnList", call.store().list("topicColumns"));
        return reply;
    }

    private Object saveTopic(Call call) {
        String columnId = call.param("columnid");
        if (columnId == null || call.store().find("topicColumns", "id", columnId) == null) {
            return ParkServer.error("1", "话题类型不存在");
        }
        JsonObject key = SupportcoreHandlers.openKey(call);
        JsonObject user = key == null || !key.has("username") ? null : call.store().find("users", "username", key.get("username").getAsString());
        if (user == null) {
            return ParkServer.error("1", "请先登录");
        }
        JsonArray topics = call.store().list("legacyTopics");
        JsonObject topic = new JsonObject();
        topic.addProperty("id", "lt" + (topics.size() + 1));
        topic.addProperty("columnid", columnId);
        topic.addProperty("topicname", call.param("topicname") == null ? "" : call.param("topicname"));
        topic.addProperty("imgurl", call.param("imgurl") == null ? "" : call.param("imgurl"));
        topic.add("releaseuserid", user.get("id"));
        topic.add("username", user.has("nickName") ? user.get("nickName") : user.get("username"));
        topic.addProperty("createtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        topic.addProperty("praiseCount", "0");
        topic.addProperty("commentCount", "0");
        topic.addProperty("userimg", "");
        call.store().add("legacyTopics", topic);
        return ParkServer.ok();
    }
}
