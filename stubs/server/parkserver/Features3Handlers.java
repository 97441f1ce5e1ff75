package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Park-server handlers of part "features3": the topic plaza (/mobile/topicPlaza...): its head (picks,
 * the subjects among them as type "3", and subjects), the comment lists, a topic's detail and comments, adding and deleting comments, stars
 * on topics and comments, and votes. Answers come from the store, seeded from seed-features3.json; the
 * signed-in user is the one the request's open key names. Also the park activities: the list (latest or
 * history), an activity's detail and comments, and its sign-up list with edits. And the floor's
 * shopping lists: the goods of a type, their pictures as addresses on this server.
 */
public final class Features3Handlers implements ParkServer.Handlers {
    private static final String PLAZA = "/mobile/topicPlaza";

    @Override
    public void register(ParkServer server) {
        server.path(PLAZA, this::plaza)
                .path(PLAZA + "/queryComments", call -> withList(comments(call, null), "list"))
                .path(PLAZA + "/queryTopicComments", call -> withList(comments(call, call.param("topicId")), "comments"))
                .path(PLAZA + "/topicDetail", this::detail)
                .path(PLAZA + "/addComment", this::addComment)
                .path(PLAZA + "/deleteComment", this::deleteComment)
                .path(PLAZA + "/star", call -> toggleStar(call, "plazaTopics", "topicId", call.param("topicId")))
                .path(PLAZA + "/commentStar", call -> toggleStar(call, "plazaComments", "commentId", call.param("commentId")))
                .path(PLAZA + "/vote", this::vote)
                .path(PLAZA + "/editorSelection", call -> withList(picks(call), "list"))
                .path(PLAZA + "/subjectDetail", this::subject);
        server.namespace("ActivityListRequest", this::activities)
                .namespace("ActivityDetailRequest", this::activity)
                .namespace("ActivityCommentListRequest", call -> withList(byField(call, "activityComments", "activityId", call.param("id")), "commentList"))
                .namespace("ActivityUserListRequest", this::joiners)
                .namespace("ActivityUserEditRequest", this::editJoiner)
                .namespace("ShoppingListRequest", call -> HomeHandlers.images(call, (JsonObject) FloordataHandlers.goods(call)));
    }

    private static String userId(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        String name = key != null && key.has("username") ? key.get("username").getAsString() : null;
        JsonObject user = name == null ? null : call.store().find("users", "username", name);
        return user == null ? null : user.get("id").getAsString();
    }

    private static JsonObject withList(JsonArray list, String field) {
        JsonObject reply = ParkServer.ok();
        reply.add(field, list);
        return reply;
    }

    private static JsonArray picks(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store().list("plazaTopics")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", t.get("topicId"));
            item.add("type", t.get("type"));
            item.add("title", t.get("title"));
            item.add("imgUrl", t.get("imgUrl"));
            list.add(item);
        }
        for (JsonElement e : call.store().list("plazaSubjects")) {
            JsonObject subject = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", subject.get("id"));
            item.addProperty("type", "3");
            item.add("title", subject.get("title"));
            item.add("imgUrl", subject.get("imgUrl"));
            list.add(item);
        }
        return list;
    }

    private Object plaza(Call call) {
        JsonObject reply = ParkServer.ok();
        JsonObject choiceness = new JsonObject();
        choiceness.add("list", picks(call));
        JsonObject subjects = new JsonObject();
        subjects.add("list", call.store().list("plazaSubjects"));
        reply.add("choiceness", choiceness);
        reply.add("subjects", subjects);
        return reply;
    }

    /** The live comments (of one topic, or all), newest first, each with the caller's star state. */
    private static JsonArray comments(Call call, String topicId) {
        String me = userId(call);
        JsonArray all = call.store().list("plazaComments");
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (c.get("deleted").getAsBoolean() || (topicId != null && !topicId.equals(c.get("topicId").getAsString()))
                    || !c.get("commentParentId").getAsString().isEmpty()) {
                continue;
            }
            JsonArray replies = new JsonArray();
            for (JsonElement r : all) {
                JsonObject reply = r.getAsJsonObject();
                if (!reply.get("deleted").getAsBoolean() && c.get("commentId").equals(reply.get("commentParentId"))) {
                    replies.add(shown(reply, me));
                }
            }
            JsonObject item = shown(c, me);
            item.add("reply", replies);
            item.addProperty("replyCount", String.valueOf(replies.size()));
            list.add(item);
        }
        return list;
    }

    private static JsonObject shown(JsonObject c, String me) {
        JsonObject item = c.deepCopy();
        JsonArray stars = item.remove("starUsers").getAsJsonArray();
        item.addProperty("starCount", String.valueOf(stars.size()));
        item.addProperty("isStar", me != null && stars.contains(new JsonPrimitive(me)));
        return item;
    }

    private Object detail(Call call) {
        JsonObject topic = call.store().find("plazaTopics", "topicId", String.valueOf(call.param("topicId")));
        if (topic == null) {
            return ParkServer.error("1", "话题不存在");
        }
        String me = userId(call);
        JsonObject reply = ParkServer.ok();
        for (String field : new String[] {"title", "content", "imgUrl", "htmlUrl", "attentionCount", "voteType"}) {
            if (topic.has(field)) reply.add(field, topic.get(field));
        }
        JsonArray stars = topic.getAsJsonArray("starUsers");
        reply.addProperty("attentionCount", String.valueOf(stars.size()));
        reply.addProperty("isStar", me != null && stars.contains(new JsonPrimitive(me)));
        if (topic.has("voteOperations")) {
            JsonArray voters = topic.getAsJsonArray("voters");
            int total = 0;
            for (JsonElement o : topic.getAsJsonArray("voteOperations")) total += o.getAsJsonObject().get("votes").getAsInt();
            JsonArray options = new JsonArray();
            for (JsonElement o : topic.getAsJsonArray("voteOperations")) {
                JsonObject option = o.getAsJsonObject().deepCopy();
                int votes = option.remove("votes").getAsInt();
                option.addProperty("percent", total == 0 ? "0.00%" : String.format("%.2f%%", votes * 100.0 / total));
                options.add(option);
            }
            reply.add("voteOperations", options);
            reply.addProperty("voted", me != null && voters.contains(new JsonPrimitive(me)));
        }
        return reply;
    }

    private Object addComment(Call call) {
        String me = userId(call);
        if (me == null) {
            return ParkServer.error("-400", "请先登录");
        }
        String topicId = String.valueOf(call.param("topicId"));
        JsonObject topic = call.store().find("plazaTopics", "topicId", topicId);
        JsonObject user = call.store().find("users", "id", me);
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", "c" + (call.store().list("plazaComments").size() + 1));
        comment.addProperty("topicId", topicId);
        comment.addProperty("type", String.valueOf(call.param("topicType")));
        comment.addProperty("topicName", topic == null ? "" : topic.get("title").getAsString());
        comment.addProperty("commentContent", String.valueOf(call.param("content")));
        comment.addProperty("commentDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        comment.addProperty("commentUser", user.get("nickName").getAsString());
        comment.addProperty("commentUserId", me);
        comment.addProperty("commentParentId", call.param("parentId") == null ? "" : call.param("parentId"));
        JsonArray imgs = new JsonArray();
        String ids = call.param("imgs");
        if (ids != null && !ids.isEmpty()) {
            for (String id : ids.split(",")) imgs.add("/files/" + id);
        }
        comment.add("imgs", imgs);
        comment.add("starUsers", new JsonArray());
        comment.addProperty("deleted", false);
        call.store().add("plazaComments", comment);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("result", shown(comment, me).toString());
        return reply;
    }

    private Object deleteComment(Call call) {
        String me = userId(call);
        JsonObject comment = call.store().find("plazaComments", "commentId", String.valueOf(call.param("commentId")));
        boolean mine = comment != null && me != null && me.equals(comment.get("commentUserId").getAsString());
        if (mine) {
            call.store().update("plazaComments", "commentId", comment.get("commentId").getAsString(), "deleted", new JsonPrimitive(true));
        }
        return result(mine);
    }

    private static JsonObject result(boolean done) {
        JsonObject reply = ParkServer.ok();
        reply.addProperty("result", done);
        return reply;
    }

    /** Stars the record for the caller, or takes the star back when it is there. */
    private Object toggleStar(Call call, String list, String key, String id) {
        String me = userId(call);
        JsonObject record = id == null ? null : call.store().find(list, key, id);
        if (me == null || record == null) {
            return result(false);
        }
        JsonArray stars = record.getAsJsonArray("starUsers");
        JsonPrimitive user = new JsonPrimitive(me);
        if (!stars.remove(user)) stars.add(user);
        call.store().update(list, key, id, "starUsers", stars);
        return result(true);
    }

    private Object vote(Call call) {
        String me = userId(call);
        String topicId = String.valueOf(call.param("topicId"));
        JsonObject topic = call.store().find("plazaTopics", "topicId", topicId);
        String ids = call.param("voteIds");
        if (me == null || topic == null || !topic.has("voters") || ids == null || ids.isEmpty()
                || topic.getAsJsonArray("voters").contains(new JsonPrimitive(me))) {
            return result(false);
        }
        JsonArray options = topic.getAsJsonArray("voteOperations");
        for (JsonElement o : options) {
            JsonObject option = o.getAsJsonObject();
            if (ids.contains(option.get("id").getAsString())) {
                option.addProperty("votes", option.get("votes").getAsInt() + 1);
            }
        }
        JsonArray voters = topic.getAsJsonArray("voters");
        voters.add(me);
        call.store().update("plazaTopics", "topicId", topicId, "voteOperations", options);
        call.store().update("plazaTopics", "topicId", topicId, "voters", voters);
        return result(true);
    }

    private Object subject(Call call) {
        JsonObject subject = call.store().find("plazaSubjects", "id", String.valueOf(call.param("subjectId")));
        if (subject == null) {
            return ParkServer.error("1", "专题不存在");
        }
        JsonObject reply = ParkServer.ok();
        reply.add("title", subject.get("title"));
        reply.add("topicList", subject.get("topicList"));
        return reply;
    }

    private static JsonArray byField(Call call, String list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : call.store().list(list)) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && f.getAsString().equals(value)) out.add(e);
        }
        return out;
    }

    /** Latest ("0") or finished ("1") activities; each finished one is marked historys. */
    private Object activities(Call call) {
        boolean history = "1".equals(call.param("history"));
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store().list("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("historys").getAsBoolean() == history) list.add(a);
        }
        return withList(list, "activityList");
    }

    private Object activity(Call call) {
        JsonObject a = call.store().find("activities", "id", String.valueOf(call.param("id")));
        if (a == null) {
            return ParkServer.error("1", "活动不存在");
        }
        JsonObject reply = ParkServer.ok();
        for (java.util.Map.Entry<String, JsonElement> e : a.entrySet()) reply.add(e.getKey(), e.getValue());
        return reply;
    }

    private Object joiners(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : byField(call, "activityJoiners", "activeId", call.param("activeId"))) {
            if (e.getAsJsonObject().get("deleted").getAsBoolean()) continue;
            JsonObject wrap = new JsonObject();
            wrap.add("columns", e);
            list.add(wrap);
        }
        return withList(list, "activityUserList");
    }

    /** actionType "1" removes the person; any other updates the name, phone, job and note. */
    private Object editJoiner(Call call) {
        String id = String.valueOf(call.param("id"));
        if (call.store().find("activityJoiners", "id", id) == null) {
            return ParkServer.error("1", "报名人不存在");
        }
        if ("1".equals(call.param("actionType"))) {
            call.store().update("activityJoiners", "id", id, "deleted", new JsonPrimitive(true));
        } else {
            for (String field : new String[] {"realName", "phone", "job", "descr"}) {
                if (call.param(field) != null) call.store().update("activityJoiners", "id", id, field, new JsonPrimitive(call.param(field)));
            }
        }
        return ParkServer.ok();
    }
}
