package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Park-server handlers of part "pointmall" (/mobilev2/integral/...): the points mall home (the
 * user's points and sign-in state with a page of goods, from pointAccounts and pointGoods in
 * seed-pointmall.json), its page texts, the daily sign-in (adds points once a day, kept as a
 * record), a goods' detail (with the user's points), an exchange of goods for points (kept as an
 * order and a record) and the user's points records.
 */
public final class PointmallHandlers implements ParkServer.Handlers {

    private static final String I2 = "/mobilev2/integral/";
    private static final int PAGE_SIZE = 10;
    private static final int SIGN_POINTS = 5;

    @Override
    public void register(ParkServer server) {
        server.path(I2 + "homePage", this::homePage)
                .path(I2 + "getIntegralPageDesc", this::pageDesc)
                .path(I2 + "signIntegral", this::signIn)
                .path(I2 + "getIntegralGoodsDetail", this::goodsDetail)
                .path(I2 + "integralExchange", this::exchange)
                .path(I2 + "integralRecordList", this::records);
    }

    private static String userName(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        return key != null && key.has("username") ? key.get("username").getAsString() : null;
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
    }

    /** The user's points account, made with no points on the first visit. */
    private static JsonObject account(Call call, String user) {
        JsonObject account = call.store().find("pointAccounts", "username", user);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("username", user);
            account.addProperty("integral", 0);
            account.addProperty("signDate", "");
            call.store().add("pointAccounts", account);
        }
        return account;
    }

    private Object homePage(Call call) {
        String user = userName(call);
        if (user == null) return ParkServer.error("1", "请先登录");
        JsonObject account = account(call, user);
        int page = call.param("pageNumber") == null ? 1 : Integer.parseInt(call.param("pageNumber"));
        JsonArray goods = call.store().list("pointGoods");
        JsonArray pageList = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < goods.size() && i < page * PAGE_SIZE; i++) {
            pageList.add(goods.get(i));
        }
        boolean signed = today().equals(account.get("signDate").getAsString());
        JsonObject reply = ParkServer.ok();
        reply.addProperty("integral", account.get("integral").getAsString());
        reply.addProperty("is_sign", signed ? "1" : "0");
        reply.addProperty("sign_desc", signed ? "今日已签到" : "签到领" + SIGN_POINTS + "积分");
        reply.addProperty("introduce_url", "");
        reply.add("igList", pageList);
        return reply;
    }

    private Object pageDesc(Call call) {
        JsonObject reply = ParkServer.ok();
        reply.add("data", call.store().object("pointPageDesc"));
        return reply;
    }

    private Object signIn(Call call) {
        String user = userName(call);
        if (user == null) return ParkServer.error("1", "请先登录");
        JsonObject account = account(call, user);
        if (today().equals(account.get("signDate").getAsString())) return ParkServer.error("2", "今日已签到");
        int points = account.get("integral").getAsInt() + SIGN_POINTS;
        call.store().update("pointAccounts", "username", user, "integral", new JsonPrimitive(points));
        call.store().update("pointAccounts", "username", user, "signDate", new JsonPrimitive(today()));
        JsonObject record = new JsonObject();
        record.addProperty("username", user);
        record.addProperty("integral_desc", "签到 +" + SIGN_POINTS);
        record.addProperty("create_time", today());
        call.store().add("pointRecords", record);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("integral", String.valueOf(points));
        return reply;
    }

    /** A goods' record, with the asking user's points under integral (the exchange form's available points). */
    private Object goodsDetail(Call call) {
        JsonObject goods = call.store().find("pointGoods", "id", String.valueOf(call.param("id")));
        if (goods == null) return ParkServer.error("3", "商品不存在");
        JsonObject reply = ParkServer.ok();
        for (java.util.Map.Entry<String, JsonElement> e : goods.entrySet()) reply.add(e.getKey(), e.getValue());
        String user = userName(call);
        if (user != null) reply.addProperty("integral", account(call, user).get("integral").getAsString());
        return reply;
    }

    /**
     * Exchanges buy_count of a goods for the caller's points: refused past its stock or the
     * caller's points; takes the points and the stock, and keeps the order (to pay first when the
     * goods also costs money) and a points record.
     */
    private Object exchange(Call call) {
        String user = userName(call);
        if (user == null) return ParkServer.error("1", "请先登录");
        JsonObject goods = call.store().find("pointGoods", "id", String.valueOf(call.param("id")));
        if (goods == null) return ParkServer.error("3", "商品不存在");
        int count = Integer.parseInt(call.param("buy_count"));
        int stock = goods.get("stock_num").getAsInt();
        if (count < 1 || count > stock) return refused("4", "库存不足");
        int cost = goods.get("sumIntegral").getAsInt() * count;
        int points = account(call, user).get("integral").getAsInt();
        if (cost > points) return refused("5", "积分不足");
        call.store().update("pointAccounts", "username", user, "integral", new JsonPrimitive(points - cost));
        call.store().update("pointGoods", "id", goods.get("id").getAsString(), "stock_num", new JsonPrimitive(String.valueOf(stock - count)));
        JsonObject order = new JsonObject();
        order.addProperty("id", "po" + (call.store().list("pointOrders").size() + 1));
        order.addProperty("username", user);
        order.addProperty("pid", goods.get("id").getAsString());
        order.addProperty("title", goods.get("title").getAsString());
        order.addProperty("buy_count", String.valueOf(count));
        order.addProperty("integral", String.valueOf(cost));
        order.addProperty("mark_desc", call.param("mark_desc"));
        order.addProperty("status", goods.get("needPrice").getAsInt() > 0 ? "10" : "20");
        order.addProperty("create_time", today());
        call.store().add("pointOrders", order);
        JsonObject record = new JsonObject();
        record.addProperty("username", user);
        record.addProperty("integral_desc", "兑换" + goods.get("title").getAsString() + " -" + cost);
        record.addProperty("create_time", today());
        call.store().add("pointRecords", record);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("integral", String.valueOf(points - cost));
        return reply;
    }

    /** An error under the names that the app's FeparksApi answers carry (return_code, return_msg). */
    private static JsonObject refused(String code, String message) {
        JsonObject reply = ParkServer.error(code, message);
        reply.addProperty("return_code", code);
        reply.addProperty("return_msg", message);
        return reply;
    }

    /** The caller's points records, newest first. */
    private Object records(Call call) {
        String user = userName(call);
        if (user == null) return ParkServer.error("1", "请先登录");
        JsonArray mine = new JsonArray();
        for (JsonElement e : call.store().list("pointRecords")) {
            if (user.equals(e.getAsJsonObject().get("username").getAsString())) mine.add(e);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) newestFirst.add(mine.get(i));
        JsonObject reply = ParkServer.ok();
        reply.add("recordList", newestFirst);
        return reply;
    }
}
