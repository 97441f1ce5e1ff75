package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.Set;

/**
 * Park-server handlers of part "topic": signing up for a park activity, one person from the form
 * or the picked people as "userinfoList", and the people the signed-in user signed up before.
 * Sign-ups are added to the store's activityJoiners (seed-features3.json) under the user's id, and
 * the activity then shows as enrolled with its join count raised. Also the topic square
 * (/mobilev4/homepage/...): its page, its types and hot circles (topicSquares), the topics of a type, the user's own topics, publishing and
 * deleting a topic (the store's floorTopics), and a topic's detail and comments with their replies
 * (topicComments, seeded from seed-topic.json); the circles' and topics' counts come from these records, and an
 * author's name from the user record. And an activity's like, share and comments, and
 * the park's news, policies and articles by type (news, policies, articleTypes and articles).
 */
public final class TopicHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.namespace("ActivityEnrollRequest", this::enroll)
                .namespace("ActivityUserHistoryListRequest", this::history)
                .namespace("SaveTopicCommentReplyRequest", this::saveReply)
                .namespace("TopSquareListRequest", this::topSquares)
                .namespace("ActivityLikeRequest", this::likeActivity)
                .namespace("ActivityShareRequest", this::shareActivity)
                .namespace("ActivitySaveCommentRequest", this::commentActivity)
                .namespace("ActivityCommentDelRequest", this::deleteActivityComment)
                .namespace("NewsListRequest", call -> withList("newsList", byType(call, "news")))
                .namespace("PolicyListRequest", call -> withList("newsList", byType(call, "policies")))
                .namespace("ArticleTypeListRequest", call -> withList("typeList", call.store().list("articleTypes")))
                .namespace("ArticleListRequest", call -> withList("articleList", byType(call, "articles")))
                .namespace("PersonPageRequest", this::personPage)
                .namespace("PersonTopicListRequest", call -> withList("topicList", legacyTopics(call, "releaseuserid", call.param("userid"))))
                .namespace("SaveFollowRequest", this::saveFollow)
                .namespace("PersonFollowRequest", this::personFollows)
                .namespace("TopicListRequest", call -> withList("topicList", legacyTopics(call, "columnid", call.param("columnid"))))
                .namespace("TopicPraiseRequest", this::praiseTopic)
                .namespace("TopicDelRequest", this::deleteLegacyTopic)
                .namespace("LostAndFoundListRequest", this::lostAndFound)
                .namespace("LostAndFoundDelRequest", this::deleteLostAndFound);
        server.path(H4 + "square", this::square)
                .path(H4 + "getSquareTypeList", call -> withList("squareTypeList", call.store().list("squareTypes")))
                .path(H4 + "topicListByType", call -> withList("topicList", topics(call, "type_id", call.param("type"))))
                .path(H4 + "myTopicList", call -> withList("topicList", "1".equals(call.param("flag"))
                        ? topics(call, "is_follow", "1") : topics(call, "userid", userId(call))))
                .path(H4 + "topicDetail", this::topicDetail)
                .path(H4 + "saveTopic", this::saveTopic)
                .path(H4 + "delTopic", this::deleteTopic)
                .path(H4 + "topicCommentList", call -> withList("topicCommentList", comments(call, call.param("tid"))))
                .path(H4 + "saveTopicComment", this::saveComment)
                .path(H4 + "delTopicComment", this::deleteComment)
                .path(H4 + "delTopicCommentReply", this::deleteReply);
    }

    private static final String H4 = "/mobilev4/homepage/";

    private static JsonObject withList(String field, JsonArray list) {
        JsonObject reply = ParkServer.ok();
        reply.add(field, list);
        return reply;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date());
    }

    private static String userName(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        String name = key != null && key.has("username") ? key.get("username").getAsString() : null;
        JsonObject user = name == null ? null : call.store().find("users", "username", name);
        return user == null ? "" : name(user);
    }

    /** A user's shown name: the nickname, or the account name when there is none. */
    private static String name(JsonObject user) {
        return text(user, user.has("nickName") ? "nickName" : "username");
    }

    /** Each record's "username" is its author's name, from the user whose id its idField holds (kept where there is none). */
    private static JsonArray named(Call call, JsonArray records, String idField) {
        for (JsonElement e : records) {
            JsonObject user = call.store().find("users", "id", text(e.getAsJsonObject(), idField));
            if (user != null) e.getAsJsonObject().addProperty("username", name(user));
        }
        return records;
    }

    /** The square's topics (the store's floorTopics), each with its author's name and its comments counted in the store. */
    static JsonArray floorTopics(Call call) {
        JsonArray topics = named(call, call.store().list("floorTopics"), "userid");
        for (JsonElement e : topics) {
            e.getAsJsonObject().addProperty("comment_count", String.valueOf(comments(call, text(e.getAsJsonObject(), "id")).size()));
        }
        return topics;
    }

    private static JsonArray topics(Call call, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : floorTopics(call)) {
            if (value != null && value.equals(text(e.getAsJsonObject(), field))) out.add(e);
        }
        return out;
    }

    /**
     * The hot topic circles, each counting its topics (release_number) and their follows (star_number):
     * the topics of its square type and those under a tag, as its page lists every tag (TopicTagListRequest, FloordataHandlers).
     */
    private Object topSquares(Call call) {
        JsonArray circles = call.store().list("topicSquares");
        for (JsonElement circle : circles) {
            JsonObject columns = circle.getAsJsonObject().getAsJsonObject("columns");
            count(call, columns, topic -> text(columns, "id").equals(text(topic, "type_id")) || !text(topic, "topic_tag_id").isEmpty());
        }
        return withList("topSquareList", circles);
    }

    /** Sets on a circle's or tag's columns the count of the store's topics it holds (release_number) and their follows (star_number). */
    static void count(Call call, JsonObject columns, java.util.function.Predicate<JsonObject> holds) {
        int topics = 0, follows = 0;
        for (JsonElement e : call.store().list("floorTopics")) {
            if (!holds.test(e.getAsJsonObject())) continue;
            topics++;
            follows += number(e.getAsJsonObject(), "follow_count");
        }
        columns.addProperty("release_number", topics);
        columns.addProperty("star_number", follows);
    }

    /** The topic square's page: its types, its topics by follows and comments (hot) and by time (new, ten a page as the request asks). */
    private Object square(Call call) {
        JsonObject reply = withList("squareTypeList", call.store().list("squareTypes"));
        reply.add("topicList", sorted(floorTopics(call), true));
        reply.add("newTopicList", newest(call));
        reply.add("bannerList", new JsonArray());
        reply.addProperty("park_open_topic", "1");
        return reply;
    }

    /** The store's topics newest first, ten a page as the request asks (the square's and the home page's). */
    static JsonArray newest(Call call) {
        java.util.List<JsonElement> byTime = new java.util.ArrayList<>();
        sorted(floorTopics(call), false).forEach(byTime::add);
        return BusHandlers.page(call, byTime);
    }

    /** The topics most followed and commented first (hot), or newest first (of one minute, the later published, the store's order). */
    static JsonArray sorted(JsonArray topics, boolean hot) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : topics) list.add(e.getAsJsonObject());
        if (!hot) java.util.Collections.reverse(list); // the sort keeps this order among topics of one create_time
        list.sort(hot ? java.util.Comparator.comparingInt((JsonObject t) -> -(number(t, "follow_count") + number(t, "comment_count")))
                : java.util.Comparator.comparing((JsonObject t) -> text(t, "create_time")).reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonArray byType(Call call, String list) {
        String type = call.param("type");
        JsonArray out = new JsonArray();
        for (JsonElement e : call.store().list(list)) {
            if (type == null || type.isEmpty() || type.equals(text(e.getAsJsonObject(), "type"))) out.add(e);
        }
        return out;
    }

    static int number(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : Integer.parseInt(e.getAsString());
    }

    /** Type "1" likes the activity and "0" takes the like back; the count follows. */
    private Object likeActivity(Call call) {
        String id = String.valueOf(call.param("id"));
        JsonObject activity = call.store().find("activities", "id", id);
        if (activity == null) {
            return ParkServer.error("1", "活动不存在");
        }
        boolean like = "1".equals(call.param("type"));
        if (like != "1".equals(text(activity, "like"))) {
            call.store().update("activities", "id", id, "like", new JsonPrimitive(like ? "1" : "0"));
            call.store().update("activities", "id", id, "likeNumber", new JsonPrimitive(number(activity, "likeNumber") + (like ? 1 : -1)));
        }
        return ParkServer.ok();
    }

    private Object shareActivity(Call call) {
        String id = String.valueOf(call.param("id"));
        JsonObject activity = call.store().find("activities", "id", id);
        if (activity == null) {
            return ParkServer.error("1", "活动不存在");
        }
        call.store().update("activities", "id", id, "shareNumber", new JsonPrimitive(number(activity, "shareNumber") + 1));
        return ParkServer.ok();
    }

    private Object commentActivity(Call call) {
        String id = String.valueOf(call.param("id"));
        String content = call.param("content");
        JsonObject activity = call.store().find("activities", "id", id);
        if (activity == null) {
            return ParkServer.error("1", "活动不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return ParkServer.error("1", "评论内容不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", "ac" + (call.store().list("activityComments").size() + 1));
        comment.addProperty("activityId", id);
        comment.addProperty("content", content);
        comment.addProperty("userid", userId(call));
        comment.addProperty("username", userName(call));
        comment.addProperty("commenttime", now());
        call.store().add("activityComments", comment);
        call.store().update("activities", "id", id, "commentCount", new JsonPrimitive(String.valueOf(number(activity, "commentCount") + 1)));
        return ParkServer.ok();
    }

    private Object deleteActivityComment(Call call) {
        String id = String.valueOf(call.param("id"));
        JsonObject comment = call.store().find("activityComments", "id", id);
        if (comment == null) {
            return ParkServer.error("1", "评论不存在");
        }
        JsonArray kept = new JsonArray();
        for (JsonElement e : call.store().list("activityComments")) {
            if (!id.equals(text(e.getAsJsonObject(), "id"))) kept.add(e);
        }
        call.store().put("activityComments", kept);
        String activityId = text(comment, "activityId");
        JsonObject activity = call.store().find("activities", "id", activityId);
        if (activity != null) {
            call.store().update("activities", "id", activityId, "commentCount", new JsonPrimitive(String.valueOf(Math.max(0, number(activity, "commentCount") - 1))));
        }
        return ParkServer.ok();
    }

    private Object topicDetail(Call call) {
        JsonArray topic = topics(call, "id", String.valueOf(call.param("tid")));
        if (topic.size() == 0) {
            return ParkServer.error("1", "话题不存在");
        }
        JsonObject reply = ParkServer.ok();
        reply.add("topicDetail", topic.get(0));
        return reply;
    }

    private Object saveTopic(Call call) {
        String content = call.param("content");
        if (content == null || content.trim().isEmpty()) {
            return ParkServer.error("1", "请输入话题内容");
        }
        JsonObject topic = new JsonObject();
        topic.addProperty("id", "ut" + (call.store().list("floorTopics").size() + 1));
        topic.addProperty("content", content);
        // The row shows its type's name (the tag's, topicV2Name); the type's id lists it by type,
        // and a tag's id in its tag's list.
        String type = String.valueOf(call.param("type"));
        String name = call.param("topicV2Name");
        topic.addProperty("type", name == null || name.isEmpty() ? type : name);
        topic.addProperty("type_id", type);
        for (JsonElement tag : call.store().list("floorTopicTags")) {
            if (type.equals(text(tag.getAsJsonObject().getAsJsonObject("columns"), "id"))) topic.addProperty("topic_tag_id", type);
        }
        topic.addProperty("imgs", call.param("imgs") == null ? "" : call.param("imgs"));
        topic.addProperty("userid", userId(call));
        topic.addProperty("create_time", now());
        topic.addProperty("is_follow", "0");
        topic.addProperty("follow_count", "0");
        call.store().add("floorTopics", topic);
        return ParkServer.ok();
    }

    private Object deleteTopic(Call call) {
        String tid = String.valueOf(call.param("tid"));
        JsonArray kept = new JsonArray();
        for (JsonElement e : call.store().list("floorTopics")) {
            if (!tid.equals(text(e.getAsJsonObject(), "id"))) kept.add(e);
        }
        if (kept.size() == call.store().list("floorTopics").size()) {
            return ParkServer.error("1", "话题不存在");
        }
        call.store().put("floorTopics", kept);
        return ParkServer.ok();
    }

    private static JsonArray comments(Call call, String tid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : call.store().list("topicComments")) {
            if (String.valueOf(tid).equals(text(e.getAsJsonObject(), "tid"))) out.add(e);
        }
        return out;
    }

    private Object saveComment(Call call) {
        String tid = String.valueOf(call.param("tid"));
        String content = call.param("content");
        if (call.store().find("floorTopics", "id", tid) == null) {
            return ParkServer.error("1", "话题不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return ParkServer.error("1", "评论内容不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", "tc" + (call.store().list("topicComments").size() + 1));
        comment.addProperty("tid", tid);
        comment.addProperty("content", content);
        comment.addProperty("userid", userId(call));
        comment.addProperty("username", userName(call));
        comment.addProperty("create_time", now());
        comment.add("replyList", new JsonArray());
        call.store().add("topicComments", comment);
        return ParkServer.ok();
    }

    private Object saveReply(Call call) {
        String commentId = String.valueOf(call.param("commentid"));
        JsonObject comment = call.store().find("topicComments", "id", commentId);
        if (comment == null) {
            return ParkServer.error("1", "评论不存在");
        }
        String content = call.param("content");
        if (content == null || content.trim().isEmpty()) {
            return ParkServer.error("1", "回复内容不能为空");
        }
        JsonArray replies = comment.has("replyList") ? comment.getAsJsonArray("replyList") : new JsonArray();
        JsonObject reply = new JsonObject();
        reply.addProperty("id", commentId + "r" + (replies.size() + 1));
        reply.addProperty("commentid", commentId);
        reply.addProperty("commentusername", text(comment, "username"));
        reply.addProperty("content", content);
        reply.addProperty("replyuserid", userId(call));
        reply.addProperty("replyusername", userName(call));
        replies.add(reply);
        call.store().update("topicComments", "id", commentId, "replyList", replies);
        return ParkServer.ok();
    }

    private Object deleteComment(Call call) {
        String id = String.valueOf(call.param("commentid"));
        JsonArray kept = new JsonArray();
        for (JsonElement e : call.store().list("topicComments")) {
            if (!id.equals(text(e.getAsJsonObject(), "id"))) kept.add(e);
        }
        if (kept.size() == call.store().list("topicComments").size()) {
            return ParkServer.error("1", "评论不存在");
        }
        call.store().put("topicComments", kept);
        return ParkServer.ok();
    }

    private Object deleteReply(Call call) {
        String rid = String.valueOf(call.param("rid"));
        for (JsonElement e : call.store().list("topicComments")) {
            JsonObject comment = e.getAsJsonObject();
            JsonArray kept = new JsonArray();
            for (JsonElement r : comment.getAsJsonArray("replyList")) {
                if (!rid.equals(text(r.getAsJsonObject(), "id"))) kept.add(r);
            }
            if (kept.size() < comment.getAsJsonArray("replyList").size()) {
                call.store().update("topicComments", "id", text(comment, "id"), "replyList", kept);
                return ParkServer.ok();
            }
        }
        return ParkServer.error("1", "回复不存在");
    }

    private static String userId(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        String name = key != null && key.has("username") ? key.get("username").getAsString() : null;
        JsonObject user = name == null ? SupportcoreHandlers.sessionUser(call) : call.store().find("users", "username", name);
        return user == null ? "" : user.get("id").getAsString();
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private Object enroll(Call call) {
        String activeId = String.valueOf(call.param("activeId"));
        JsonObject activity = call.store().find("activities", "id", activeId);
        if (activity == null) {
            return ParkServer.error("1", "活动不存在");
        }
        JsonArray people = new JsonArray();
        JsonElement list = call.json.get("userinfoList");
        if (list != null && list.isJsonArray()) {
            people = list.getAsJsonArray();
        } else {
            people.add(call.json);
        }
        if (people.size() == 0) {
            return ParkServer.error("1", "请选择报名人");
        }
        for (JsonElement e : people) {
            if (text(e.getAsJsonObject(), "realName").isEmpty() || text(e.getAsJsonObject(), "phone").isEmpty()) {
                return ParkServer.error("1", "请填写报名人的姓名和手机号");
            }
        }
        String me = userId(call);
        for (JsonElement e : people) {
            JsonObject person = e.getAsJsonObject();
            JsonObject joiner = new JsonObject();
            joiner.addProperty("id", "j" + (call.store().list("activityJoiners").size() + 1));
            joiner.addProperty("activeId", activeId);
            joiner.addProperty("userid", me);
            for (String field : new String[] {"realName", "phone", "job", "descr"}) {
                joiner.addProperty(field, text(person, field));
            }
            joiner.addProperty("deleted", false);
            call.store().add("activityJoiners", joiner);
        }
        int joined = Integer.parseInt(text(activity, "joinCount").isEmpty() ? "0" : text(activity, "joinCount"));
        call.store().update("activities", "id", activeId, "joinCount", new JsonPrimitive(String.valueOf(joined + people.size())));
        call.store().update("activities", "id", activeId, "isEnroll", new JsonPrimitive("1"));
        return ParkServer.ok();
    }

    private Object history(Call call) {
        String me = userId(call);
        Set<String> seen = new HashSet<>();
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store().list("activityJoiners")) {
            JsonObject joiner = e.getAsJsonObject();
            if (!me.equals(text(joiner, "userid")) || !seen.add(text(joiner, "realName") + "/" + text(joiner, "phone"))) {
                continue;
            }
            JsonObject wrap = new JsonObject();
            wrap.add("columns", joiner);
            list.add(wrap);
        }
        JsonObject reply = ParkServer.ok();
        reply.add("activityUserList", list);
        return reply;
    }

    /** A person by id: a signed-up user. */
    private static JsonObject person(Call call, String id) {
        return call.store().find("users", "id", String.valueOf(id));
    }

    private static JsonArray legacyTopics(Call call, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : call.store().list("legacyTopics")) {
            if (String.valueOf(value).equals(text(e.getAsJsonObject(), field))) out.add(e);
        }
        return named(call, out, "releaseuserid");
    }

    /** The follow records (follower "userid", followed "befollow_userid") with this field's value. */
    private static JsonArray follows(Call call, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : call.store().list("follows")) {
            if (String.valueOf(value).equals(text(e.getAsJsonObject(), field))) out.add(e);
        }
        return out;
    }

    /** A person's page: name, icon, counts of topics, follows and fans, and whether the caller follows them. */
    private Object personPage(Call call) {
        String id = call.param("userid");
        JsonObject person = person(call, id);
        if (person == null) {
            return ParkServer.error("1", "用户不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("nickname", name(person));
        info.addProperty("headerIcon", text(person, "headerIcon"));
        info.addProperty("toplistCount", String.valueOf(legacyTopics(call, "releaseuserid", id).size()));
        info.addProperty("followCount", String.valueOf(follows(call, "userid", id).size()));
        JsonArray fans = follows(call, "befollow_userid", id);
        info.addProperty("befollowCount", String.valueOf(fans.size()));
        String me = userId(call);
        boolean following = false;
        for (JsonElement e : fans) following |= me.equals(text(e.getAsJsonObject(), "userid"));
        info.addProperty("isFollow", following ? "1" : "0");
        JsonObject reply = ParkServer.ok();
        reply.add("personInfo", info);
        return reply;
    }

    /** Flag "0" follows the person, "1" stops following. */
    private Object saveFollow(Call call) {
        String id = call.param("befollow_userid");
        String me = userId(call);
        if (person(call, id) == null) {
            return ParkServer.error("1", "用户不存在");
        }
        if (me.equals(id)) {
            return ParkServer.error("1", "不能关注自己");
        }
        JsonArray kept = new JsonArray();
        for (JsonElement e : call.store().list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (!(me.equals(text(f, "userid")) && id.equals(text(f, "befollow_userid")))) kept.add(f);
        }
        if ("0".equals(call.param("flag"))) {
            JsonObject follow = new JsonObject();
            follow.addProperty("userid", me);
            follow.addProperty("befollow_userid", id);
            kept.add(follow);
        }
        call.store().put("follows", kept);
        return ParkServer.ok();
    }

    /** Type "0": the people the user follows; "1": the user's fans. */
    private Object personFollows(Call call) {
        boolean fans = "1".equals(call.param("type"));
        JsonArray list = new JsonArray();
        for (JsonElement e : follows(call, fans ? "befollow_userid" : "userid", call.param("userid"))) {
            String other = text(e.getAsJsonObject(), fans ? "userid" : "befollow_userid");
            JsonObject person = person(call, other);
            if (person == null) continue;
            JsonObject vo = new JsonObject();
            vo.addProperty("userid", other);
            vo.addProperty("nickname", name(person));
            vo.addProperty("headerIcon", text(person, "headerIcon"));
            list.add(vo);
        }
        return withList("personFollowList", list);
    }

    /** Praises a topic once per user; the praise count follows. */
    private Object praiseTopic(Call call) {
        String id = String.valueOf(call.param("topicid"));
        JsonObject topic = call.store().find("legacyTopics", "id", id);
        if (topic == null) {
            return ParkServer.error("1", "话题不存在");
        }
        String key = userId(call) + "/" + id;
        if (call.store().find("topicPraises", "key", key) != null) {
            return ParkServer.error("1", "已赞过");
        }
        JsonObject praise = new JsonObject();
        praise.addProperty("key", key);
        call.store().add("topicPraises", praise);
        call.store().update("legacyTopics", "id", id, "praiseCount", new JsonPrimitive(String.valueOf(number(topic, "praiseCount") + 1)));
        return ParkServer.ok();
    }

    /** Deletes one of the caller's own topics. */
    private Object deleteLegacyTopic(Call call) {
        return deleteOwn(call, "legacyTopics", "releaseuserid", "话题不存在");
    }

    private Object deleteLostAndFound(Call call) {
        return deleteOwn(call, "lostAndFound", "userid", "信息不存在");
    }

    private static Object deleteOwn(Call call, String list, String ownerField, String missing) {
        String id = String.valueOf(call.param("id"));
        JsonObject record = call.store().find(list, "id", id);
        if (record == null) {
            return ParkServer.error("1", missing);
        }
        if (!userId(call).equals(text(record, ownerField))) {
            return ParkServer.error("1", "只能删除自己发布的信息");
        }
        JsonArray kept = new JsonArray();
        for (JsonElement e : call.store().list(list)) {
            if (!id.equals(text(e.getAsJsonObject(), "id"))) kept.add(e);
        }
        call.store().put(list, kept);
        return ParkServer.ok();
    }

    /** Lost and found posts of a type, or only the caller's own ("ismy" "1"), ten a page as the request asks. */
    private Object lostAndFound(Call call) {
        String type = call.param("type");
        boolean mine = "1".equals(call.param("ismy"));
        String me = userId(call);
        java.util.List<JsonElement> list = new java.util.ArrayList<>();
        for (JsonElement e : call.store().list("lostAndFound")) {
            JsonObject laf = e.getAsJsonObject();
            if ((type == null || type.equals(text(laf, "type"))) && (!mine || me.equals(text(laf, "userid")))) list.add(laf);
        }
        return withList("lafList", named(call, BusHandlers.page(call, list), "userid"));
    }
}
