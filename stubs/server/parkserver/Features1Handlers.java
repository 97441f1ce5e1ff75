package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Park-server handlers of part "features1": logout, the profile and enterprise binding, the about
 * page's platform config, the app upgrade check, notices (list, read-all), a view of a notice, news
 * item or policy, the message centre, the property bill by month, the user's activities, identities
 * (the accounts listed in the user's "identities", each with its user type's word, and switching to
 * one), the app config and the yellow pages. Answers come from the store, seeded from seed-features1.json;
 * the signed-in user is the one the request's open key names.
 */
public final class Features1Handlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.namespace("LogoutRequest", call -> ParkServer.ok())
                .namespace("PersonGetInfoRequest", this::personInfo)
                .namespace("PersonInfoRequest", this::updatePerson)
                .namespace("ValidateEnterpriseInfoRequest", this::validateEnterprise)
                .namespace("BindEnterpriseRequest", this::bindEnterprise)
                .namespace("RemoveBindEnterpriseRequest", call -> setEnterprise(call, "", ""))
                .namespace("AppUpgradeRequest", this::upgrade)
                .namespace("NoticeListRequest", this::notices)
                .namespace("IsReadAllRequest", this::readAll)
                .namespace("SaveNoticeViewCountRequest", this::viewCount)
                .namespace("CheckBillRequest", call -> bill(call, "billInfo"))
                .namespace("CheckBillDetailRequest", call -> bill(call, "billDetailInfo"))
                .namespace("ParksListRequest", this::parks)
                .namespace("AddressListRequest", this::addresses)
                .namespace("AddAddressRequest", call -> saveAddress(call, null))
                .namespace("UpdateAddressRequest", call -> saveAddress(call, call.param("id")))
                .namespace("DelAddressRequest", this::deleteAddress)
                .namespace("MyActivityListRequest", this::myActivities)
                .namespace("ChangeUserListRequest", this::identities)
                .namespace("ChangeUserRequest", this::changeUser)
                .namespace("AppConfigRequest", call -> user(call) == null ? ParkServer.error("-400", "请先登录") : ParkServer.ok())
                .namespace("YellowPageListRequest", this::yellowPages);
        server.path("/mobile/platformCfg/getPlatformConfig", call -> withOk(call.store().object("platformConfig")))
                .path("/mobilev4/message", this::messages)
                .path("/localOfficeHall/getStaffState", this::staffState);
    }

    private static JsonObject withOk(JsonObject reply) {
        reply.addProperty("errorCode", "0");
        return reply;
    }

    /** The username the request's open key names, or null. */
    private static String userName(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        return key != null && key.has("username") ? key.get("username").getAsString() : null;
    }

    private static JsonObject user(Call call) {
        String name = userName(call);
        return name == null ? null : call.store().find("users", "username", name);
    }

    private Object personInfo(Call call) {
        JsonObject user = user(call);
        if (user == null) {
            return ParkServer.error("-400", "请先登录");
        }
        JsonObject reply = ParkServer.ok();
        reply.addProperty("gender", user.has("gender") ? user.get("gender").getAsInt() : 0);
        reply.add("app_info_change_list", new JsonArray());
        return reply;
    }

    /** Saves the given nickname, gender or header icon on the signed-in user. */
    private Object updatePerson(Call call) {
        String name = userName(call);
        if (name == null || call.store().find("users", "username", name) == null) {
            return ParkServer.error("-400", "请先登录");
        }
        String[][] fields = {{"nickname", "nickName"}, {"gender", "gender"}, {"headerIcon", "headerIcon"}};
        for (String[] field : fields) {
            String value = call.param(field[0]);
            if (value != null) {
                call.store().update("users", "username", name, field[1], new JsonPrimitive(value));
            }
        }
        call.store().update("users", "username", name, "isNews", new JsonPrimitive("0")); // a new user's first profile save (after MyHeadActivity)
        return ParkServer.ok();
    }

    private Object validateEnterprise(Call call) {
        JsonObject enterprise = call.store().find("enterprises", "accessCode", String.valueOf(call.param("access_code")));
        if (enterprise == null) {
            return ParkServer.error("1", "企业认证码不正确");
        }
        JsonObject reply = ParkServer.ok();
        reply.addProperty("enterp_name", enterprise.get("name").getAsString());
        return reply;
    }

    private Object bindEnterprise(Call call) {
        JsonObject enterprise = call.store().find("enterprises", "accessCode", String.valueOf(call.param("access_code")));
        if (enterprise == null) {
            return ParkServer.error("1", "企业认证码不正确");
        }
        return setEnterprise(call, enterprise.get("name").getAsString(), call.param("trueName"));
    }

    private Object setEnterprise(Call call, String enterpriseName, String trueName) {
        String name = userName(call);
        if (name == null || call.store().find("users", "username", name) == null) {
            return ParkServer.error("-400", "请先登录");
        }
        call.store().update("users", "username", name, "enterpriseName", new JsonPrimitive(enterpriseName));
        call.store().update("users", "username", name, "true_name", new JsonPrimitive(trueName == null ? "" : trueName));
        return ParkServer.ok();
    }

    /** The stored latest version when it is newer than the app's versionCode, else no version. */
    private Object upgrade(Call call) {
        JsonObject latest = call.store().object("latestVersion");
        int current = parse(call.param("versionCode"));
        if (latest == null || parse(latest.get("versionCode").getAsString()) <= current) {
            return ParkServer.ok();
        }
        if (!latest.get("url").getAsString().startsWith("http")) {
            latest.addProperty("url", call.server().url() + latest.get("url").getAsString());
        }
        return withOk(latest);
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Notices of the asked type ("0" = all), newest first as stored. */
    private Object notices(Call call) {
        String type = call.param("type");
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store().list("notices")) {
            JsonObject notice = e.getAsJsonObject();
            if (type == null || "0".equals(type) || type.equals(notice.get("type").getAsString())) {
                list.add(notice);
            }
        }
        JsonObject reply = ParkServer.ok();
        reply.add("noticeList", list);
        return reply;
    }

    private Object readAll(Call call) {
        // Type 4 (the activities list's 全部已读) marks the activities read; the other types the notices.
        String list = "4".equals(call.param("type")) ? "activities" : "notices";
        for (JsonElement e : call.store().list(list)) {
            call.store().update(list, "id", e.getAsJsonObject().get("id").getAsString(), "isRead", new JsonPrimitive("1"));
        }
        return ParkServer.ok();
    }

    /**
     * Counts a view of the record of the asked type (1 notices, 2 news, 3 policies, as the detail's
     * callers send them); a page with no such record (WebViewActivity sends type 1 for any page with a
     * bizId, such as a home activity row) has nothing to count.
     */
    private Object viewCount(Call call) {
        String list = "2".equals(call.param("type")) ? "news" : "3".equals(call.param("type")) ? "policies" : "notices";
        JsonObject record = call.store().find(list, "id", String.valueOf(call.param("dataId")));
        if (record != null) {
            int count = record.has("viewCount") ? record.get("viewCount").getAsInt() : 0;
            call.store().update(list, "id", record.get("id").getAsString(), "viewCount", new JsonPrimitive(count + 1));
            call.store().update(list, "id", record.get("id").getAsString(), "isRead", new JsonPrimitive("1"));
        }
        return ParkServer.ok();
    }

    /** Whether the signed-in user is a confirmed staff member (1) or must complete a profile (0). */
    private Object staffState(Call call) {
        String name = userName(call);
        JsonObject state = name == null ? null : call.store().find("staffStates", "username", name);
        JsonObject result = new JsonObject();
        result.addProperty("isStaff", state == null ? 0 : state.get("isStaff").getAsInt());
        result.addProperty("url", "/mobiles/ncov/index.html");
        JsonObject reply = ParkServer.ok();
        reply.addProperty("code", 0);
        reply.addProperty("success", true);
        reply.add("result", result);
        return reply;
    }

    private Object messages(Call call) {
        JsonObject reply = ParkServer.ok();
        reply.add("messageList", call.store().list("messages"));
        return reply;
    }

    private static final String[] ADDRESS_FIELDS = {"true_name", "mob_phone", "area_id", "city_id", "address", "is_default"};

    /** The signed-in user's delivery addresses. */
    private Object addresses(Call call) {
        String name = userName(call);
        JsonArray mine = new JsonArray();
        for (JsonElement e : call.store().list("addresses")) {
            if (e.getAsJsonObject().get("owner").getAsString().equals(name)) {
                mine.add(e);
            }
        }
        JsonObject reply = ParkServer.ok();
        reply.add("addressList", mine);
        return reply;
    }

    /** Adds an address for the signed-in user (id null) or changes one of theirs. */
    private Object saveAddress(Call call, String id) {
        String name = userName(call);
        if (name == null) {
            return ParkServer.error("-400", "请先登录");
        }
        if (id == null) {
            JsonObject address = new JsonObject();
            address.addProperty("id", java.util.UUID.randomUUID().toString());
            address.addProperty("owner", name);
            for (String field : ADDRESS_FIELDS) {
                address.addProperty(field, call.param(field));
            }
            call.store().add("addresses", address);
            return ParkServer.ok();
        }
        JsonObject address = call.store().find("addresses", "id", id);
        if (address == null || !address.get("owner").getAsString().equals(name)) {
            return ParkServer.error("1", "地址不存在");
        }
        for (String field : ADDRESS_FIELDS) {
            if (call.param(field) != null) {
                call.store().update("addresses", "id", id, field, new JsonPrimitive(call.param(field)));
            }
        }
        return ParkServer.ok();
    }

    private Object deleteAddress(Call call) {
        String name = userName(call);
        JsonArray kept = new JsonArray();
        boolean found = false;
        for (JsonElement e : call.store().list("addresses")) {
            JsonObject address = e.getAsJsonObject();
            if (address.get("id").getAsString().equals(call.param("id")) && address.get("owner").getAsString().equals(name)) {
                found = true;
            } else {
                kept.add(address);
            }
        }
        if (!found) {
            return ParkServer.error("1", "地址不存在");
        }
        call.store().put("addresses", kept);
        return ParkServer.ok();
    }

    /** All parks (requestType "0") or the parks near the given point (within about 50 km). */
    private Object parks(Call call) {
        JsonObject reply = ParkServer.ok();
        if ("0".equals(call.param("requestType"))) {
            reply.add("parksList", call.store().list("parks"));
            return reply;
        }
        double lat = parseDouble(call.param("lat")), lng = parseDouble(call.param("lng"));
        JsonArray near = new JsonArray();
        for (JsonElement e : call.store().list("parks")) {
            JsonObject park = e.getAsJsonObject();
            double dLat = park.get("lat").getAsDouble() - lat, dLng = park.get("lng").getAsDouble() - lng;
            if (dLat * dLat + dLng * dLng < 0.25) {
                near.add(park);
            }
        }
        reply.add("nearbyParksList", near);
        return reply;
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The month's bill (field "billInfo" or "billDetailInfo") for the asked date, or none. */
    private Object bill(Call call, String field) {
        JsonObject month = call.store().find("bills", "date", String.valueOf(call.param("date")));
        JsonObject reply = ParkServer.ok();
        if (month != null && month.has(field)) {
            reply.add(field, month.get(field));
            if (month.has("billUrl")) {
                reply.add("billUrl", month.get("billUrl"));
            }
        } else {
            // a month without bills: nought, with empty lists (the screens show their empty hint)
            reply.add(field, com.google.gson.JsonParser.parseString("billInfo".equals(field)
                    ? "{\"count\":\"0\",\"clientInfo\":{\"bankList\":[]},\"detailList\":[]}" : "{\"count\":{\"count\":\"0\"},\"list\":[]}"));
        }
        return reply;
    }

    /** The activities the signed-in user signed up for (as joiner by id or by phone). */
    private Object myActivities(Call call) {
        JsonObject user = user(call);
        if (user == null) {
            return ParkServer.error("-400", "请先登录");
        }
        JsonArray mine = new JsonArray();
        for (JsonElement a : call.store().list("activities")) {
            String id = a.getAsJsonObject().get("id").getAsString();
            for (JsonElement j : call.store().list("activityJoiners")) {
                JsonObject joiner = j.getAsJsonObject();
                boolean me = joiner.has("userid") ? joiner.get("userid").getAsString().equals(user.get("id").getAsString())
                        : joiner.get("phone").getAsString().equals(user.get("phone").getAsString());
                if (me && id.equals(joiner.get("activeId").getAsString())) {
                    mine.add(a);
                    break;
                }
            }
        }
        JsonObject reply = ParkServer.ok();
        reply.add("activityList", mine);
        return reply;
    }

    /** The other accounts (user ids in the user's "identities") the signed-in user may switch to. */
    private Object identities(Call call) {
        JsonObject user = user(call);
        if (user == null) {
            return ParkServer.error("-400", "请先登录");
        }
        JsonArray others = new JsonArray();
        for (JsonElement id : user.has("identities") ? user.getAsJsonArray("identities") : new JsonArray()) {
            JsonObject other = call.store().find("users", "id", id.getAsString());
            if (other != null) {
                JsonObject vo = new JsonObject();
                vo.addProperty("id", other.get("id").getAsString());
                vo.addProperty("name", other.get("nickName").getAsString());
                JsonObject type = call.store().find("userTypes", "usertype", other.get("usertype").getAsString());
                vo.addProperty("type", type == null ? "" : type.get("name").getAsString()); // the row's words under the name
                vo.addProperty("headIcon", other.get("headerIcon").getAsString());
                others.add(vo);
            }
        }
        JsonObject reply = ParkServer.ok();
        reply.add("otherUser", others);
        return reply;
    }

    /** Signs in as one of the signed-in user's identities, or as the user again: answers that account as a login does. */
    private Object changeUser(Call call) throws Exception {
        JsonObject user = user(call);
        String id = String.valueOf(call.param("id"));
        if (user == null || !id.equals(user.get("id").getAsString())
                && (!user.has("identities") || !user.getAsJsonArray("identities").contains(new JsonPrimitive(id)))) {
            return ParkServer.error("1", "身份不存在");
        }
        return LoginHandlers.loggedIn(call, call.store().find("users", "id", id));
    }

    /** The park's yellow pages, of the asked types (comma-separated ids) when given, and all types. */
    private Object yellowPages(Call call) {
        String types = call.param("typeid");
        JsonArray pages = new JsonArray();
        for (JsonElement e : call.store().list("yellowPages")) {
            if (types == null || java.util.Arrays.asList(types.split(",")).contains(e.getAsJsonObject().get("typeid").getAsString())) {
                pages.add(e);
            }
        }
        JsonObject reply = ParkServer.ok();
        reply.add("yellowPageList", pages);
        reply.add("yellowPageTypeList", call.store().list("yellowPageTypes"));
        return reply;
    }
}
