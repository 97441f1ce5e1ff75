package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Park-server handlers of part "resource": bookable resources (list, meeting rooms, venues,
 * apartments and their detail pages), booking, paying method, the user's bookings (list, detail,
 * cancel), comments, appeals, and the one-yuan lottery (home, goods, records, past winners, the
 * asking user's wins and joins, joining). Answers come from the store, seeded from
 * seed-resource.json; bookings, comments, appeals and lottery joins (with the user's id) are kept there.
 */
public final class ResourceHandlers implements ParkServer.Handlers {
    private static final String PR = "/mobile/parkresource/";

    @Override
    public void register(ParkServer server) {
        server.path(PR + "getResourceList", call -> reply("resources", call.store().list("resources")))
                .path(PR + "getMeetingRoomInfo", call -> withOk(call.store().object("meetingRoomInfo")))
                .path(PR + "getMeetingRoomList", ResourceHandlers::meetingRooms)
                .path(PR + "getMeetingRoomServiceList", call -> reply("services", call.store().list("services")))
                .path(PR + "getVenuesInfo", call -> byId(call, "venuesInfo", call.param("venues_id"), "资源不存在"))
                .path(PR + "getVenuesList", call -> reply("sites", call.store().list("venuesSites")))
                .path(PR + "getApartmentInfo", call -> byId(call, "apartmentInfo", call.param("id"), "资源不存在"))
                .path(PR + "getApartmentList", ResourceHandlers::apartmentRooms)
                .path(PR + "getResourceDetail", call -> byId(call, "resourceDetails", call.param("id"), "资源不存在"))
                .path(PR + "getPayMethodByType", ResourceHandlers::payMethod)
                .path(PR + "getOrderTypeList", call -> reply("types", call.store().list("orderTypes")))
                .path(PR + "getOrderList", ResourceHandlers::orders)
                .path(PR + "viewOrder", ResourceHandlers::viewOrder)
                .path(PR + "saveOrder", ResourceHandlers::saveOrder)
                .path(PR + "createZyOrder", ResourceHandlers::saveOrder)
                .path(PR + "saveComment", ResourceHandlers::saveComment)
                .path(PR + "viewComment", ResourceHandlers::comments);
        server.namespace("ResourceV5CancelBookingRequest", ResourceHandlers::cancel)
                .namespace("ResourcesAppealSaveRequest", ResourceHandlers::saveAppeal)
                .namespace("OneYuanHomePageRequest", call -> withOk(call.store().object("oneYuanHome")))
                .namespace("OneYuanGoodsListRequest", call -> reply("oygList", call.store().list("oneYuanGoods")))
                .namespace("OneYuanWinningListRequest", call -> reply("winningList", call.store().list("oneYuanGoods")))
                .namespace("OneYuanGoodsDetailRequest", ResourceHandlers::goodsDetail)
                .namespace("OneYuanGoodsRecordListRequest", call -> reply("recordList", call.store().list("oneYuanRecords")))
                .namespace("OneYuanGoodsPastListRequest", call -> reply("pastList", call.store().list("oneYuanWinners")))
                .namespace("OneYuanGoodsShowOrderListRequest", call -> reply("showOrderList", new JsonArray()))
                .namespace("OneYuanMyWinningListRequest", call -> reply("winningList", mine(call, "oneYuanWinners")))
                .namespace("OneYuanMyBuyingListRequest", call -> reply("buyingList", mine(call, "oneYuanJoined")))
                .namespace("MyWinningDetailRequest", ResourceHandlers::winningDetail)
                .namespace("SaveExchangeInfoRequest", ResourceHandlers::claimPrize)
                .namespace("EnterpriseResourcesDetailRequest", call -> byId(call, "enterpriseResources", call.param("value"), "资源不存在"))
                .namespace("OneYuanDuoBaoRequest", ResourceHandlers::join);
    }

    private static JsonObject withOk(JsonObject reply) {
        reply.addProperty("errorCode", "0");
        return reply;
    }

    private static JsonObject reply(String name, JsonElement value) {
        JsonObject reply = ParkServer.ok();
        reply.add(name, value);
        return reply;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Whether an uncancelled booking of this type has an item that holds (tested with its booking). */
    private static boolean booked(Call call, String type, java.util.function.BiPredicate<JsonObject, JsonObject> holds) {
        for (JsonElement e : call.store().list("resourceOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (!type.equals(text(order, "type")) || "2".equals(text(order, "status_code"))) continue;
            for (JsonElement item : order.getAsJsonArray("details")) {
                if (holds.test(order, item.getAsJsonObject())) return true;
            }
        }
        return false;
    }

    /** The meeting rooms on the asked day (MM-dd): a slot within a booking's span that day is taken (isEnable "1"). */
    private static Object meetingRooms(Call call) {
        JsonArray rooms = call.store().list("meetingRooms");
        for (JsonElement room : rooms) {
            for (JsonElement t : room.getAsJsonObject().getAsJsonArray("times")) {
                JsonObject slot = t.getAsJsonObject();
                if (booked(call, "1", (order, item) -> text(order, "date").endsWith("-" + call.param("date"))
                        && text(item, "parentId").equals(text(slot, "parentId"))
                        && text(item, "start_time").compareTo(text(slot, "startTime")) <= 0
                        && text(slot, "endTime").compareTo(text(item, "end_time")) <= 0)) {
                    slot.addProperty("isEnable", "1");
                }
            }
        }
        return reply("rooms", rooms);
    }

    /** Whether the apartment room is booked on a night of the asked stay (starttime to endtime, yyyy-MM-dd). */
    private static boolean stayBooked(Call call, String roomId) {
        String from = call.param("starttime"), to = call.param("endtime");
        return from != null && to != null && booked(call, "2", (order, item) -> roomId.equals(text(order, "roomid"))
                && text(item, "start_time").compareTo(to) < 0 && from.compareTo(text(item, "end_time")) < 0);
    }

    /** The apartment's (id) room types with their rooms that are free for the asked stay. */
    private static Object apartmentRooms(Call call) {
        JsonArray rooms = new JsonArray();
        for (JsonElement e : call.store().list("apartmentRooms")) {
            JsonObject room = e.getAsJsonObject();
            if (!text(room, "parentid").equals(call.param("id"))) continue;
            JsonArray subs = room.has("subRooms") ? room.getAsJsonArray("subRooms") : new JsonArray();
            JsonArray free = new JsonArray();
            for (JsonElement sub : subs) {
                if (!stayBooked(call, text(sub.getAsJsonObject(), "id"))) free.add(sub);
            }
            room.add("subRooms", free);
            if (subs.size() == 0 ? !stayBooked(call, text(room, "id")) : free.size() > 0) rooms.add(room);
        }
        return reply("rooms", rooms);
    }

    /** The pay method of the resource type: "0" booked free, "1" paid on booking. */
    private static Object payMethod(Call call) {
        JsonObject method = call.store().find("bookingPayMethods", "type", String.valueOf(call.param("type")));
        return method == null ? ParkServer.error("1", "资源类型不存在") : withOk(method);
    }

    /** The comments of the resource type (res_type), of the one resource when venues_id names it. */
    private static Object comments(Call call) {
        String venue = call.param("venues_id");
        JsonArray comments = new JsonArray();
        for (JsonElement e : call.store().list("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (text(c, "type").equals(call.param("res_type")) && (venue == null || venue.isEmpty() || venue.equals(text(c, "venues_id")))) {
                comments.add(c);
            }
        }
        return reply("comments", comments);
    }

    /** The user's bookings of one resource type ("" or none for all). */
    private static Object orders(Call call) {
        String type = call.param("type");
        JsonArray orders = new JsonArray();
        for (JsonElement order : mine(call, "resourceOrders")) {
            if (type == null || type.isEmpty() || type.equals(order.getAsJsonObject().get("type").getAsString())) {
                orders.add(order);
            }
        }
        return reply("orders", orders);
    }

    private static Object viewOrder(Call call) {
        JsonObject order = call.store().find("resourceOrders", "id", String.valueOf(call.param("id")));
        return order == null ? ParkServer.error("1", "order not found") : withOk(order);
    }

    /** Books the chosen items for the user: a new unpaid booking whose fee is the sum of the items' prices (fen) times their quantities. */
    private static Object saveOrder(Call call) {
        JsonArray orders = call.store().list("resourceOrders");
        String id = String.valueOf(orders.size() + 1);
        int fee = 0;
        JsonArray details = new JsonArray();
        String sources = call.param("sources");
        if (sources != null && sources.startsWith("[")) {
            details = com.google.gson.JsonParser.parseString(sources).getAsJsonArray();
            for (JsonElement item : details) {
                JsonElement price = item.getAsJsonObject().get("price"), qty = item.getAsJsonObject().get("qty");
                fee += (price == null ? 0 : (int) Math.round(Double.parseDouble(price.getAsString()))) * (qty == null ? 1 : Integer.parseInt(qty.getAsString()));
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderno", "ZY" + (100000 + orders.size() + 1));
        order.addProperty("type", call.param("type") == null ? "" : call.param("type"));
        order.addProperty("venues_id", call.param("sourceId"));
        order.addProperty("roomid", call.param("roomid"));
        order.addProperty("date", call.param("date"));
        order.addProperty("userid", userId(call));
        order.addProperty("status_code", "0");
        order.addProperty("status", "待支付");
        order.addProperty("total_price", String.valueOf(fee));
        order.addProperty("peopleName", call.param("peopleName"));
        order.addProperty("peoplePhone", call.param("peoplePhone"));
        order.add("details", details);
        call.store().add("resourceOrders", order);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", id);
        data.addProperty("actual_fee", String.format(java.util.Locale.US, "%.2f", fee / 100.0)); // yuan, as the confirmation reads it
        data.addProperty("detail", "资源预订");
        JsonObject reply = ParkServer.ok();
        reply.addProperty("status_code", "0");
        reply.addProperty("order_id", id);
        reply.addProperty("actual_fee", String.valueOf(fee));
        reply.add("data", data);
        return reply;
    }

    private static Object cancel(Call call) {
        String id = String.valueOf(call.param("orderId"));
        if (call.store().update("resourceOrders", "id", id, "status_code", new com.google.gson.JsonPrimitive("2")) == 0) {
            return ParkServer.error("1", "order not found");
        }
        return ParkServer.ok();
    }

    /** Keeps each comment of the submitted detail (a JSON list) against the order. */
    private static Object saveComment(Call call) {
        String detail = call.param("detail");
        if (detail == null || !detail.startsWith("[")) {
            return ParkServer.error("1", "no comment");
        }
        for (JsonElement comment : com.google.gson.JsonParser.parseString(detail).getAsJsonArray()) {
            JsonObject c = comment.getAsJsonObject();
            c.addProperty("orderid", call.param("orderid"));
            c.addProperty("content", c.has("content") ? c.get("content").getAsString() : "");
            JsonObject order = call.store().find("resourceOrders", "id", String.valueOf(call.param("orderid")));
            if (order != null) {
                c.add("type", order.get("type"));
                c.add("venues_id", order.get("venues_id"));
            }
            call.store().add("comments", c);
        }
        JsonObject reply = ParkServer.ok();
        reply.addProperty("msg", "评价成功");
        return reply;
    }

    private static Object saveAppeal(Call call) {
        if (call.param("title") == null || call.param("cont") == null) {
            return ParkServer.error("1", "title and content are required");
        }
        JsonObject appeal = new JsonObject();
        appeal.addProperty("res_type", call.param("res_type"));
        appeal.addProperty("title", call.param("title"));
        appeal.addProperty("cont", call.param("cont"));
        call.store().add("appeals", appeal);
        return ParkServer.ok();
    }

    /** A goods with its price (need_count shares at unitPrice cents) and the shares the caller bought. */
    private static Object goodsDetail(Call call) {
        String id = String.valueOf(call.param("id"));
        JsonObject goods = call.store().find("oneYuanGoods", "id", id);
        if (goods == null) {
            return ParkServer.error("1", "goods not found");
        }
        int cents = Integer.parseInt(goods.get("need_count").getAsString()) * Integer.parseInt(goods.get("unitPrice").getAsString());
        goods.addProperty("sumPrice", String.format(java.util.Locale.US, "%.2f", cents / 100.0));
        int mine = 0;
        for (JsonElement e : mine(call, "oneYuanJoined")) {
            JsonObject joined = e.getAsJsonObject();
            if (id.equals(joined.get("id").getAsString())) mine += Integer.parseInt(joined.get("is_join_count").getAsString());
        }
        goods.addProperty("is_join", String.valueOf(mine));
        goods.addProperty("is_join_count", String.valueOf(mine));
        goods.addProperty("buycount", String.valueOf(mine));
        if (!goods.has("lottery_num")) goods.addProperty("lottery_num", "");
        return withOk(goods);
    }

    /** Joins a lottery period: the shares are added to the goods' sold count and the user's joins. */
    private static Object join(Call call) {
        String pid = String.valueOf(call.param("pid"));
        JsonObject goods = call.store().find("oneYuanGoods", "id", pid);
        if (goods == null) {
            return ParkServer.error("1", "goods not found");
        }
        int num = Integer.parseInt(call.param("num") == null ? "1" : call.param("num"));
        int joined = Integer.parseInt(goods.get("join_count").getAsString()) + num;
        call.store().update("oneYuanGoods", "id", pid, "join_count", new com.google.gson.JsonPrimitive(String.valueOf(joined)));
        goods.addProperty("is_join_count", String.valueOf(num));
        goods.addProperty("userid", userId(call));
        call.store().add("oneYuanJoined", goods);
        JsonObject reply = ParkServer.ok();
        String fee = String.valueOf(num * Integer.parseInt(goods.get("unitPrice").getAsString()));
        reply.addProperty("order_no", "YY" + pid + "-" + joined);
        reply.addProperty("total_fee", fee);
        reply.addProperty("order_id", "YY" + pid + "-" + joined);
        reply.addProperty("actual_fee", fee);
        reply.addProperty("detail", goods.get("title").getAsString() + " x" + num);
        reply.addProperty("mch_name", "一元夺宝");
        return reply;
    }

    /** The record of the list with this id, or an error. */
    private static Object byId(Call call, String list, String id, String missing) {
        JsonObject record = call.store().find(list, "id", String.valueOf(id));
        return record == null ? ParkServer.error("1", missing) : withOk(record);
    }

    /** The asking user's id, from the request's open key ("" when it names no user). */
    private static String userId(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        JsonObject user = key == null || !key.has("username") ? null : call.store().find("users", "username", key.get("username").getAsString());
        return user == null ? "" : user.get("id").getAsString();
    }

    /** The records of the list that belong to the asking user (their "userid"). */
    private static JsonArray mine(Call call, String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : call.store().list(list)) {
            JsonElement owner = e.getAsJsonObject().get("userid");
            if (owner != null && owner.getAsString().equals(userId(call))) out.add(e);
        }
        return out;
    }

    /** The asking user's win by its id (wid), or null. */
    private static JsonObject myWin(Call call, String wid) {
        for (JsonElement e : mine(call, "oneYuanWinners")) {
            if (String.valueOf(wid).equals(e.getAsJsonObject().get("wid").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** A win of the asking user by its id (wid), under the id the claim screen checks. */
    private static Object winningDetail(Call call) {
        JsonObject win = myWin(call, call.param("wid"));
        if (win == null) {
            return ParkServer.error("1", "记录不存在");
        }
        win.add("id", win.get("wid"));
        return withOk(win);
    }

    /** Claims a win once: keeps the exchange info or address, and marks it exchanged. */
    private static Object claimPrize(Call call) {
        String wid = String.valueOf(call.param("id"));
        JsonObject win = myWin(call, wid);
        if (win == null) {
            return ParkServer.error("1", "记录不存在");
        }
        if (!"0".equals(win.get("has_exchange").getAsString())) {
            return ParkServer.error("1", "已兑奖");
        }
        String info = "2".equals(call.param("consum_type")) ? call.param("address_id") : call.param("exchange_info");
        if (info == null || info.trim().isEmpty()) {
            return ParkServer.error("1", "请填写兑奖信息");
        }
        call.store().update("oneYuanWinners", "wid", wid, "2".equals(call.param("consum_type")) ? "address_id" : "exchange_info",
                new com.google.gson.JsonPrimitive(info));
        call.store().update("oneYuanWinners", "wid", wid, "has_exchange", new com.google.gson.JsonPrimitive("1"));
        return ParkServer.ok();
    }
}
