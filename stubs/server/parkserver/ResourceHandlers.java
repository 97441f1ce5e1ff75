package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Park-server handlers of part "resource": bookable resources (list, meeting rooms, venues,
 * apartments and their detail pages), booking, paying method, the user's bookings (list, detail,
 * cancel, the pay service's notice that one is paid), comments, appeals, and the one-yuan lottery (home, goods, records, past winners, the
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
                .path(PR + "payNotify", ResourceHandlers::payNotify)
                .path(PR + "saveComment", ResourceHandlers::saveComment)
                .path(PR + "viewComment", ResourceHandlers::comments);
        server.namespace("ResourceV5CancelBookingRequest", ResourceHandlers::cancel)
                .namespace("ResourcesAppealSaveRequest", ResourceHandlers::saveAppeal)
                .namespace("OneYuanHomePageRequest", ResourceHandlers::oneYuanHome)
                .namespace("OneYuanGoodsListRequest", call -> reply("oygList", goods(call, call.store().list("oneYuanGoods"), false)))
                .namespace("OneYuanWinningListRequest", call -> reply("winningList", "2".equals(call.param("type")) ? goodsByStatus(call, "1") : drawn(call, null)))
                .namespace("OneYuanGoodsDetailRequest", ResourceHandlers::goodsDetail)
                .namespace("OneYuanGoodsRecordListRequest", ResourceHandlers::records)
                .namespace("OneYuanGoodsPastListRequest", call -> reply("pastList", drawn(call, String.valueOf(call.param("id")))))
                .namespace("OneYuanGoodsShowOrderListRequest", call -> reply("showOrderList", having(call.store().list("oneYuanShowOrders"), "pid", String.valueOf(call.param("id")))))
                .namespace("OneYuanMyWinningListRequest", call -> reply("winningList", mine(call, "oneYuanWinners")))
                .namespace("OneYuanMyBuyingListRequest", call -> reply("buyingList", goods(call, mine(call, "oneYuanJoined"), true)))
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
        return order == null ? ParkServer.error("1", "订单不存在") : withOk(order);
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
        // the pay service tells the booking's notice address once the booking is paid
        JsonObject biz = new JsonObject();
        biz.addProperty("notify_url", call.server().url() + "/mobile/parkresource/payNotify");
        reply.addProperty("bizInfo", biz.toString());
        return reply;
    }

    /** The pay service's notice that a booking (out_trade_no, its id) is paid. */
    private static Object payNotify(Call call) {
        String id = String.valueOf(call.param("out_trade_no"));
        JsonObject order = call.store().find("resourceOrders", "id", id);
        if (order == null) return ParkServer.error("1", "订单不存在");
        if (!"0".equals(text(order, "status_code"))) return ParkServer.error("2", "订单已支付");
        call.store().update("resourceOrders", "id", id, "status_code", new com.google.gson.JsonPrimitive("1"));
        call.store().update("resourceOrders", "id", id, "status", new com.google.gson.JsonPrimitive("已支付"));
        return ParkServer.ok();
    }

    private static Object cancel(Call call) {
        String id = String.valueOf(call.param("orderId"));
        if (call.store().update("resourceOrders", "id", id, "status_code", new com.google.gson.JsonPrimitive("2")) == 0) {
            return ParkServer.error("1", "订单不存在");
        }
        return ParkServer.ok();
    }

    /** Keeps each comment of the submitted detail (a JSON list) against the order. */
    private static Object saveComment(Call call) {
        String detail = call.param("detail");
        if (detail == null || !detail.startsWith("[")) {
            return ParkServer.error("1", "请填写评价");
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
            return ParkServer.error("1", "标题和内容不能为空");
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
            return ParkServer.error("1", "商品不存在");
        }
        priced(goods);
        int mine = myShares(call, id);
        goods.addProperty("is_join", String.valueOf(mine));
        goods.addProperty("is_join_count", String.valueOf(mine));
        goods.addProperty("buycount", String.valueOf(mine));
        if (!goods.has("lottery_num")) goods.addProperty("lottery_num", "");
        return withOk(goods);
    }

    /** The shares of the goods that the asking user has bought (and paid). */
    private static int myShares(Call call, String id) {
        int mine = 0;
        for (JsonElement e : having(mine(call, "oneYuanJoined"), "id", id)) {
            mine += Integer.parseInt(e.getAsJsonObject().get("is_join_count").getAsString());
        }
        return mine;
    }

    /** Orders shares of a lottery period; they count once the order is paid (paid()). */
    private static Object join(Call call) {
        String pid = String.valueOf(call.param("pid"));
        JsonObject goods = call.store().find("oneYuanGoods", "id", pid);
        if (goods == null) {
            return ParkServer.error("1", "商品不存在");
        }
        int num = Integer.parseInt(call.param("num") == null ? "1" : call.param("num"));
        String orderId = "YY" + pid + "-" + (call.store().list("oneYuanOrders").size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.addProperty("pid", pid);
        order.addProperty("num", String.valueOf(num));
        order.addProperty("userid", userId(call));
        order.addProperty("status", "unpaid");
        call.store().add("oneYuanOrders", order);
        JsonObject reply = ParkServer.ok();
        String fee = String.valueOf(num * Integer.parseInt(goods.get("unitPrice").getAsString()));
        reply.addProperty("order_no", orderId);
        reply.addProperty("total_fee", fee);
        reply.addProperty("order_id", orderId);
        reply.addProperty("actual_fee", fee);
        reply.addProperty("detail", goods.get("title").getAsString() + " x" + num);
        reply.addProperty("mch_name", "一元夺宝");
        return reply;
    }

    /**
     * Counts a paid lottery order (PayHandlers calls it for each paid order id): its shares go to
     * the goods' sold count (a sold-out goods awaits its draw, status 1), its records and the
     * user's joins, one entry a goods.
     */
    static void paid(Store store, String orderId) {
        JsonObject order = store.find("oneYuanOrders", "order_id", String.valueOf(orderId));
        if (order == null || !"unpaid".equals(order.get("status").getAsString())) return;
        store.update("oneYuanOrders", "order_id", orderId, "status", new com.google.gson.JsonPrimitive("paid"));
        String pid = order.get("pid").getAsString();
        String userid = order.get("userid").getAsString();
        int num = Integer.parseInt(order.get("num").getAsString());
        JsonObject goods = store.find("oneYuanGoods", "id", pid);
        int joined = Integer.parseInt(goods.get("join_count").getAsString()) + num;
        store.update("oneYuanGoods", "id", pid, "join_count", new com.google.gson.JsonPrimitive(String.valueOf(joined)));
        if (joined >= Integer.parseInt(goods.get("need_count").getAsString())) {
            store.update("oneYuanGoods", "id", pid, "lottery_status", new com.google.gson.JsonPrimitive("1"));
        }
        JsonObject user = store.find("users", "id", userid);
        JsonObject record = new JsonObject();
        record.addProperty("pid", pid);
        record.addProperty("userid", userid);
        record.addProperty("username", user == null ? "" : user.get("nickName").getAsString());
        record.addProperty("joinCount", String.valueOf(num));
        record.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date()));
        store.add("oneYuanRecords", record);
        JsonArray joins = store.list("oneYuanJoined");
        boolean before = false;
        for (JsonElement e : having(having(joins, "userid", userid), "id", pid)) {
            JsonObject entry = e.getAsJsonObject();
            entry.addProperty("is_join_count", String.valueOf(Integer.parseInt(entry.get("is_join_count").getAsString()) + num));
            before = true;
        }
        if (!before) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", pid);
            entry.addProperty("userid", userid);
            entry.addProperty("is_join_count", String.valueOf(num));
            joins.add(entry);
        }
        store.put("oneYuanJoined", joins);
    }

    /**
     * The lottery home: the asking user's joined goods and wins counted, the newest draws, the
     * sold-out goods awaiting their draw and the open goods, most joined first.
     */
    private static Object oneYuanHome(Call call) {
        JsonObject home = call.store().object("oneYuanHome");
        home.addProperty("buyingCount", String.valueOf(mine(call, "oneYuanJoined").size()));
        home.addProperty("winningCount", String.valueOf(mine(call, "oneYuanWinners").size()));
        home.add("newWinningList", drawn(call, null));
        home.add("announcedList", goodsByStatus(call, "1"));
        home.add("hotList", goodsByStatus(call, "0"));
        return withOk(home);
    }

    /** Sets a goods' price of all shares (need_count at unitPrice cents, in yuan) and its progress (bfb, percent sold). */
    private static JsonObject priced(JsonObject goods) {
        int need = Integer.parseInt(goods.get("need_count").getAsString());
        goods.addProperty("sumPrice", String.format(java.util.Locale.US, "%.2f", need * Integer.parseInt(goods.get("unitPrice").getAsString()) / 100.0));
        goods.addProperty("bfb", String.valueOf(Integer.parseInt(goods.get("join_count").getAsString()) * 100 / need));
        return goods;
    }

    /**
     * The goods that the entries name by id as the store holds them now, each with its shares still
     * needed (need_count), progress and price, and its shares (is_join_count): the entries' own (the user's joins), else all sold.
     */
    private static JsonArray goods(Call call, JsonArray entries, boolean joins) {
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject g = call.store().find("oneYuanGoods", "id", entry.get("id").getAsString());
            if (g == null) continue;
            int joined = Integer.parseInt(priced(g).get("join_count").getAsString());
            g.add("is_join_count", joins ? entry.get("is_join_count") : g.get("join_count"));
            g.addProperty("need_count", String.valueOf(Math.max(0, Integer.parseInt(g.get("need_count").getAsString()) - joined)));
            out.add(g);
        }
        return out;
    }

    /**
     * The goods of a lottery status (0 open, 1 sold out and awaiting the draw), most joined first,
     * each with its shares sold (is_join_count), still needed (need_count), progress and price.
     */
    private static JsonArray goodsByStatus(Call call, String status) {
        java.util.List<JsonObject> goods = new java.util.ArrayList<>();
        for (JsonElement e : goods(call, having(call.store().list("oneYuanGoods"), "lottery_status", status), false)) goods.add(e.getAsJsonObject());
        return sorted(goods, java.util.Comparator.comparing(g -> -Integer.parseInt(g.get("is_join_count").getAsString())));
    }

    /** The drawn periods (of one goods id, or all), newest first, each with its draw time and the goods' price. */
    private static JsonArray drawn(Call call, String id) {
        JsonArray wins = call.store().list("oneYuanWinners");
        java.util.List<JsonObject> drawn = new java.util.ArrayList<>();
        for (JsonElement e : id == null ? wins : having(wins, "id", id)) {
            JsonObject win = e.getAsJsonObject();
            JsonObject goods = call.store().find("oneYuanGoods", "id", win.get("id").getAsString());
            win.add("create_time", win.get("open_time"));
            win.addProperty("bfb", "100");
            if (goods != null) win.add("sumPrice", priced(goods).get("sumPrice"));
            drawn.add(win);
        }
        return sorted(drawn, java.util.Comparator.comparing((JsonObject win) -> win.get("open_time").getAsString()).reversed());
    }

    private static JsonArray sorted(java.util.List<JsonObject> items, java.util.Comparator<JsonObject> order) {
        items.sort(order);
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** The goods' purchase records, newest first, with the asking user's shares, chance of winning (percent) and the goods' status. */
    private static Object records(Call call) {
        String id = String.valueOf(call.param("id"));
        JsonObject goods = call.store().find("oneYuanGoods", "id", id);
        if (goods == null) {
            return ParkServer.error("1", "商品不存在");
        }
        JsonArray all = having(call.store().list("oneYuanRecords"), "pid", id);
        JsonArray rows = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            rows.add(all.get(i));
        }
        int mine = myShares(call, id);
        JsonObject reply = reply("recordList", rows);
        reply.addProperty("isJoinCount", String.valueOf(mine));
        reply.addProperty("winningRate", String.format(java.util.Locale.US, "%.2f", mine * 100.0 / Integer.parseInt(goods.get("need_count").getAsString())));
        reply.addProperty("status", goods.get("lottery_status").getAsString());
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
        return having(call.store().list(list), "userid", userId(call));
    }

    /** The items whose field has this value. */
    private static JsonArray having(JsonArray items, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && f.getAsString().equals(value)) out.add(e);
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

    /**
     * A win of the asking user by its id (wid), under the id the claim screen checks; without a wid
     * (the lottery home asks so) the newest unclaimed win, or none.
     */
    private static Object winningDetail(Call call) {
        if (call.param("wid") == null) {
            JsonArray unclaimed = having(having(drawn(call, null), "userid", userId(call)), "has_exchange", "0");
            return unclaimed.size() == 0 ? ParkServer.ok() : winningDetail(call, unclaimed.get(0).getAsJsonObject().get("wid").getAsString());
        }
        return winningDetail(call, call.param("wid"));
    }

    private static Object winningDetail(Call call, String wid) {
        JsonObject win = myWin(call, wid);
        if (win == null) {
            return ParkServer.error("1", "记录不存在");
        }
        win.add("id", win.get("wid"));
        return withOk(win);
    }

    /**
     * Claims a win once: keeps the exchange info or address, and marks it exchanged (and the prize
     * card's state, has_exchange2, used).
     */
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
        call.store().update("oneYuanWinners", "wid", wid, "has_exchange2", new com.google.gson.JsonPrimitive("1"));
        return ParkServer.ok();
    }
}
