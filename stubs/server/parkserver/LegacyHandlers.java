package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Park-server handlers of part "legacy": the old topic publish screen's topic columns and the save
 * of a topic into a column (a legacy topic that the column's TopicListRequest then returns), and a
 * legacy topic's detail (with its praises, which TopicPraiseRequest keeps as "user/topic" keys),
 * comments and a new comment's save (answering its id), and the old policy list (ZcfgListRequest: the
 * store's policies, seed-topic.json). Columns and comments come from the store, seeded from seed-legacy.json; the poster is the
 * user the open key names.
 */
public final class LegacyHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.namespace("TopicColumnListRequest", this::columns)
                .namespace("TopicSaveRequest", this::saveTopic)
                .namespace("TopicDetailRequest", this::topicDetail)
                .namespace("TopicCommentListRequest", this::topicComments)
                .namespace("TopicSaveCommentRequest", this::saveComment)
                .namespace("ZcfgListRequest", this::policies);
    }

    private static JsonObject user(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        return key == null || !key.has("username") ? null : call.store().find("users", "username", key.get("username").getAsString());
    }

    private Object topicDetail(Call call) {
        String id = String.valueOf(call.param("topicType"));
        JsonObject topic = call.store().find("legacyTopics", "id", id);
        if (topic == null) {
            return ParkServer.error("1", "话题不存在");
        }
        JsonObject me = user(call);
        JsonObject reply = ParkServer.ok();
        for (String field : new String[] {"topicname", "username", "userimg", "createtime", "imgurl", "praiseCount", "commentCount", "releaseuserid"}) {
            reply.add(field, topic.get(field));
        }
        JsonArray praises = new JsonArray();
        String isPraise = "0";
        for (JsonElement e : call.store().list("topicPraises")) {
            String[] key = e.getAsJsonObject().get("key").getAsString().split("/");
            if (key.length < 2 || !id.equals(key[1])) continue;
            JsonObject praiser = call.store().find("users", "id", key[0]);
            JsonObject praise = new JsonObject();
            praise.addProperty("userid", key[0]);
            praise.addProperty("userimg", praiser == null || !praiser.has("headerIcon") ? "" : praiser.get("headerIcon").getAsString());
            praises.add(praise);
            if (me != null && key[0].equals(me.get("id").getAsString())) isPraise = "1";
        }
        reply.add("topicPraiseList", praises);
        reply.addProperty("isPraise", isPraise);
        return reply;
    }

    private Object topicComments(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store().list("legacyTopicComments")) {
            if (String.valueOf(call.param("bizId")).equals(e.getAsJsonObject().get("topicid").getAsString())) list.add(e);
        }
        JsonObject reply = ParkServer.ok();
        reply.add("topicCommentList", list);
        return reply;
    }

    private Object saveComment(Call call) {
        String topicId = String.valueOf(call.param("topicid"));
        JsonObject topic = call.store().find("legacyTopics", "id", topicId);
        if (topic == null) {
            return ParkServer.error("1", "话题不存在");
        }
        String content = call.param("content");
        if (content == null || content.trim().isEmpty()) {
            return ParkServer.error("1", "评论内容不能为空");
        }
        JsonObject user = user(call);
        if (user == null) {
            return ParkServer.error("1", "请先登录");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", "ltc" + (call.store().list("legacyTopicComments").size() + 1));
        comment.addProperty("topicid", topicId);
        comment.addProperty("content", content);
        comment.add("userid", user.get("id"));
        comment.add("username", user.has("nickName") ? user.get("nickName") : user.get("username"));
        comment.addProperty("userimg", user.has("headerIcon") ? user.get("headerIcon").getAsString() : "");
        comment.addProperty("createtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        comment.add("replyList", new JsonArray());
        call.store().add("legacyTopicComments", comment);
        int count = topic.has("commentCount") ? Integer.parseInt(topic.get("commentCount").getAsString()) : 0;
        call.store().update("legacyTopics", "id", topicId, "commentCount", new com.google.gson.JsonPrimitive(String.valueOf(count + 1)));
        JsonObject reply = ParkServer.ok();
        reply.add("id", comment.get("id"));
        return reply;
    }

    private Object policies(Call call) {
        JsonObject reply = ParkServer.ok();
        reply.add("newsList", call.store().list("policies"));
        return reply;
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
        JsonObject user = user(call);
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
