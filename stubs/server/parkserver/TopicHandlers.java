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
 * the activity then shows as enrolled with its join count raised.
 */
public final class TopicHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.namespace("ActivityEnrollRequest", this::enroll)
                .namespace("ActivityUserHistoryListRequest", this::history);
    }

    private static String userId(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        String name = key != null && key.has("username") ? key.get("username").getAsString() : null;
        JsonObject user = name == null ? null : call.store().find("users", "username", name);
        return user == null ? "" : user.get("id").getAsString();
    }

    private static String text(JsonObject o, String field) {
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
}
