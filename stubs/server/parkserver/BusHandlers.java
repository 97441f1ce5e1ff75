package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Park-server handlers of part "bus" (commuter bus, /mobile/bus/*): lines and their flights, stops,
 * votes for lines still being gathered, ticket dates with the seats left, registration, orders and
 * their pay requests, free and member tickets, the rider's tickets (list, refund, transfer, change),
 * the scan check on the bus and member codes, and route suggestions. Lines, stops and bus devices
 * come from seed-bus.json; votes, orders and tickets are kept in the store as the requests make them.
 * An order paid by Alipay, WeChat or the pay card stays unpaid until the pay service's notice of it
 * (out_trade_no) reaches /mobile/bus/payNotify, the notify_url of its pay reply; a pay-card order is
 * kept with the card's pay service ("payOrders", PayHandlers), which sends that notice when the card pays it.
 */
public final class BusHandlers implements ParkServer.Handlers {
    private static final int DAYS_ON_SALE = 10;

    @Override
    public void register(ParkServer server) {
        server.path("/mobile/bus/bCList", this::lines)
                .path("/mobile/bus/bCLineList", this::lineDetail)
                .path("/mobile/bus/busVote", this::vote)
                .path("/mobile/bus/getTicketDate", this::ticketDates)
                .path("/mobile/bus/biz/getTicketDate", this::ticketDates)
                .path("/mobile/bus/busRegister", this::register)
                .path("/mobile/bus/busPay", this::pay)
                .path("/mobile/bus/biz/busPay", this::pay)
                .path("/mobile/bus/busVipPay", this::freeTickets)
                .path("/mobile/bus/getChangeTicketInfo", this::changeInfo)
                .path("/mobile/bus/ticketChangesPay", this::changePay)
                .path("/mobile/bus/busNewTicketList", this::myTickets)
                .path("/mobile/bus/busOrderList", this::myOrders)
                .path("/mobile/bus/busTicketList", this::orderTickets)
                .path("/mobile/bus/refundTicket", this::refund)
                .path("/mobile/bus/transferTicket", this::transfer)
                .path("/mobile/bus/scanCodeCheck", this::scanCheck)
                .path("/mobile/bus/createFreeQrcode", this::memberCode)
                .path("/mobile/bus/biz/createFreeQrcode", this::memberCode)
                .path("/mobile/bus/busTripDemand", this::tripDemand)
                .path("/mobile/bus/payNotify", this::payNotify);
    }

    private static String userName(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        return key != null && key.has("username") ? key.get("username").getAsString() : null;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject line(Call call, String lineId) {
        return call.store().find("busLines", "id", lineId);
    }

    /** The flight with this id, with its line's id and name, or null. */
    private static JsonObject flight(Call call, String bcId) {
        for (JsonElement l : call.store().list("busLines")) {
            for (JsonElement f : l.getAsJsonObject().getAsJsonArray("bcList")) {
                JsonObject flight = f.getAsJsonObject();
                if (str(flight, "id").equals(bcId)) {
                    flight.addProperty("line_id", str(l.getAsJsonObject(), "id"));
                    flight.addProperty("line_name", str(l.getAsJsonObject(), "line_name"));
                    return flight;
                }
            }
        }
        return null;
    }

    private static JsonObject site(JsonObject line, String siteId) {
        for (JsonElement s : line.getAsJsonArray("sites")) {
            if (str(s.getAsJsonObject(), "id").equals(siteId)) return s.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonObject> tickets(Call call, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement t : call.store().list("busTickets")) {
            if (value == null || str(t.getAsJsonObject(), field).equals(value)) found.add(t.getAsJsonObject());
        }
        return found;
    }

    /** Seats of the flight on that date less the tickets that hold one (unused or used). */
    private static int seatsLeft(Call call, JsonObject flight, String date) {
        int taken = 0;
        for (JsonObject t : tickets(call, "bc_id", str(flight, "id"))) {
            String status = str(t, "status");
            if (str(t, "order_date").equals(date) && ("0".equals(status) || "1".equals(status))) taken++;
        }
        return flight.get("seats").getAsInt() - taken;
    }

    /** The request's page (pageNumber, from 1) of ten. */
    static JsonArray page(Call call, List<? extends JsonElement> all) {
        int pageNumber = call.param("pageNumber") == null ? 1 : Integer.parseInt(call.param("pageNumber"));
        JsonArray page = new JsonArray();
        for (int i = (pageNumber - 1) * 10; i >= 0 && i < all.size() && i < pageNumber * 10; i++) page.add(all.get(i));
        return page;
    }

    private Object lines(Call call) {
        String user = userName(call);
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : call.store().list("busLines")) {
            JsonObject line = e.getAsJsonObject();
            if (!str(line, "bc_type").equals(call.param("bc_type") == null ? "0" : call.param("bc_type"))) continue;
            int votes = line.has("vote_count") ? line.get("vote_count").getAsInt() : 0;
            boolean voted = false;
            for (JsonElement v : call.store().list("busVotes")) {
                if (str(v.getAsJsonObject(), "line_id").equals(str(line, "id"))) {
                    votes++;
                    voted |= str(v.getAsJsonObject(), "username").equals(user);
                }
            }
            line.addProperty("vote_count", String.valueOf(votes));
            line.addProperty("is_vote", voted ? "1" : "0");
            for (JsonElement f : line.getAsJsonArray("bcList")) {
                f.getAsJsonObject().addProperty("line_id", str(line, "id"));
                f.getAsJsonObject().addProperty("line_name", str(line, "line_name"));
            }
            line.remove("sites");
            lines.add(line);
        }
        JsonObject notice = call.store().object("busNotice");
        JsonObject reply = ParkServer.ok();
        reply.add("lineList", page(call, lines));
        reply.add("bannerList", call.store().list("busBanners"));
        reply.addProperty("ccxy", str(notice, "ccxy"));
        reply.addProperty("yhxz", str(notice, "yhxz"));
        reply.addProperty("update_time", str(notice, "update_time"));
        return reply;
    }

    private Object lineDetail(Call call) {
        JsonObject line = line(call, call.param("line_id"));
        if (line == null) return ParkServer.error("-1", "班线不存在");
        JsonObject detail = new JsonObject();
        detail.addProperty("id", str(line, "id"));
        detail.add("siteList", line.getAsJsonArray("sites"));
        JsonObject reply = ParkServer.ok();
        reply.add("bcDetail", detail);
        return reply;
    }

    private Object vote(Call call) {
        String user = userName(call);
        if (user == null) return ParkServer.error("-400", "请先登录");
        JsonObject line = line(call, call.param("line_id"));
        if (line == null || !"1".equals(str(line, "open_type"))) return ParkServer.error("-1", "该线路不在征集中");
        for (JsonElement v : call.store().list("busVotes")) {
            JsonObject vote = v.getAsJsonObject();
            if (str(vote, "line_id").equals(str(line, "id")) && str(vote, "username").equals(user)) {
                return ParkServer.error("-2", "您已投过票");
            }
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("line_id", str(line, "id"));
        vote.addProperty("username", user);
        call.store().add("busVotes", vote);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("errorMessage", "投票成功");
        return reply;
    }

    private Object ticketDates(Call call) {
        JsonObject flight = flight(call, call.param("bc_id"));
        if (flight == null) return ParkServer.error("-1", "班次不存在");
        JsonArray dates = new JsonArray();
        for (int i = 0; i < DAYS_ON_SALE; i++) {
            String date = LocalDate.now().plusDays(i).toString();
            JsonObject info = new JsonObject();
            info.addProperty("date", date);
            info.addProperty("tickets", String.valueOf(seatsLeft(call, flight, date)));
            info.addProperty("is_discount", "2".equals(str(flight, "discount_type")) ? "1" : "0");
            info.addProperty("discount_price", str(flight, "discount_price"));
            dates.add(info);
        }
        JsonObject reply = ParkServer.ok();
        reply.add("ticketDateList", dates);
        reply.add("discountList", flight.has("discountList") ? flight.get("discountList") : new JsonArray());
        reply.addProperty("is_free", "1".equals(str(flight, "is_free")) ? "1" : "0");
        reply.addProperty("isvip", "0");
        return reply;
    }

    private Object register(Call call) {
        String user = userName(call);
        if (user == null) return ParkServer.error("-400", "请先登录");
        if (call.param("symptom") == null || call.param("symptom").isEmpty()) return ParkServer.error("-1", "请选择身体状况");
        JsonObject record = new JsonObject();
        record.addProperty("username", user);
        record.addProperty("symptom", call.param("symptom"));
        record.addProperty("date", today());
        call.store().add("busRegistrations", record);
        return ParkServer.ok();
    }

    /**
     * Checks a ticket order (flight, stops, riders, dates with enough seats) and returns its line,
     * or an error reply.
     */
    private static Object checkOrder(Call call, JsonObject flight, List<String> dates, int num) {
        if (userName(call) == null) return ParkServer.error("-400", "请先登录");
        if (flight == null) return ParkServer.error("-1", "班次不存在");
        JsonObject line = line(call, str(flight, "line_id"));
        if (site(line, call.param("line_start_site_id")) == null || site(line, call.param("line_end_site_id")) == null) {
            return ParkServer.error("-1", "请选择上下车地点");
        }
        if (num <= 0 || dates.isEmpty()) return ParkServer.error("-1", "请选择乘车日期和人数");
        for (String date : dates) {
            if (date.compareTo(today()) < 0 || seatsLeft(call, flight, date) < num) {
                return ParkServer.error("-3", date + "余票不足" + num + "张");
            }
        }
        return line;
    }

    private static List<String> dates(Call call) {
        String dates = call.param("order_date");
        return dates == null || dates.isEmpty() ? new ArrayList<>() : Arrays.asList(dates.split(","));
    }

    private static int count(Call call) {
        try {
            return Integer.parseInt(call.param("num"));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The price of one ticket on a date in fen: by the flight's discount kind and the order's size. */
    private static int priceInFen(JsonObject flight, int totalCount) {
        String price = str(flight, "cost_price");
        if ("2".equals(str(flight, "discount_type"))) price = str(flight, "discount_price");
        if ("1".equals(str(flight, "discount_type")) && flight.has("discountList")) {
            for (JsonElement d : flight.getAsJsonArray("discountList")) {
                JsonObject range = d.getAsJsonObject();
                if (totalCount >= range.get("prev_count").getAsInt() && totalCount <= range.get("end_count").getAsInt()) {
                    price = str(range, "discount_price");
                    break;
                }
            }
        }
        return new BigDecimal(price).movePointRight(2).intValue();
    }

    private static String yuan(int fen) {
        return new BigDecimal(fen).movePointLeft(2).toPlainString();
    }

    /** The reply that hands an unpaid order to the pay way chosen: 1 Alipay, 2 WeChat, 3 pay card. */
    private static Object payReply(Call call, JsonObject order) {
        String id = str(order, "id");
        JsonObject reply = ParkServer.ok();
        reply.addProperty("notify_url", call.server().url() + "/mobile/bus/payNotify");
        switch (str(order, "pay_type")) {
            case "1":
                reply.addProperty("out_trade_no", id);
                // Alipay's app payment takes an order string that carries app_id, method and a
                // sign over its fields; this stub builds the string from out_trade_no, subject and
                // total_amount only, with no sign.
                reply.addProperty("orderInfo", "out_trade_no=" + id + "&subject=" + str(order, "detail")
                        + "&total_amount=" + yuan(order.get("amount").getAsInt()));
                break;
            case "2":
                reply.addProperty("out_trade_no", id);
                reply.addProperty("appid", "wx-park");
                reply.addProperty("mch_id", "park-bus");
                reply.addProperty("prepay_id", "wx" + id);
                reply.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
                reply.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                reply.addProperty("packageValue", "Sign=WXPay");
                // WeChat Pay expects sign to be an MD5 or HMAC-SHA256 digest of the sorted request
                // fields made with the merchant key; this stub sends the hex of the order id's
                // String.hashCode instead.
                reply.addProperty("sign", Integer.toHexString(id.hashCode()));
                break;
            case "3":
                // the card's pay service keeps the order and its notice address, which it tells once the card pays
                JsonObject payOrder = new JsonObject();
                payOrder.addProperty("out_trade_no", id);
                payOrder.addProperty("total_fee", yuan(order.get("amount").getAsInt()));
                payOrder.addProperty("method", "card");
                payOrder.addProperty("status", "unpaid");
                payOrder.addProperty("noticeURL", reply.get("notify_url").getAsString());
                call.store().add("payOrders", payOrder);
                reply.addProperty("order_id", id);
                reply.addProperty("actual_fee", order.get("amount").getAsString());
                reply.addProperty("mch_name", "园区班车");
                reply.addProperty("detail", str(order, "detail"));
                break;
            default:
                return ParkServer.error("-1", "不支持的支付方式");
        }
        return reply;
    }

    private static JsonObject newOrder(Call call, String kind, int amount, String detail) {
        JsonObject order = new JsonObject();
        order.addProperty("id", "BO" + (call.store().list("busOrders").size() + 1001));
        order.addProperty("kind", kind);
        order.addProperty("username", userName(call));
        order.addProperty("pay_type", call.param("pay_type") == null ? "" : call.param("pay_type"));
        order.addProperty("amount", amount);
        order.addProperty("detail", detail);
        order.addProperty("status", "unpaid");
        for (String field : new String[]{"bc_id", "line_id", "line_start_site_id", "line_end_site_id", "num", "order_date", "ticket_id", "change_date"}) {
            if (call.param(field) != null) order.addProperty(field, call.param(field));
        }
        return order;
    }

    private Object pay(Call call) {
        JsonObject flight = flight(call, call.param("bc_id"));
        List<String> dates = dates(call);
        int num = count(call);
        Object line = checkOrder(call, flight, dates, num);
        if (!(line instanceof JsonObject) || ((JsonObject) line).has("errorCode")) return line;
        if ("1".equals(str(flight, "is_free"))) return ParkServer.error("-1", "免费班次无需支付");
        int amount = dates.size() * num * priceInFen(flight, dates.size() * num);
        JsonObject order = newOrder(call, "ticket", amount, str(flight, "line_name") + " " + str(flight, "bc_name"));
        if (Arrays.asList("1", "2", "3").contains(str(order, "pay_type"))) call.store().add("busOrders", order);
        return payReply(call, order);
    }

    /** Free (is_vip 0) and member (is_vip 1) tickets: issued at once, one a rider a date. */
    private Object freeTickets(Call call) {
        JsonObject flight = flight(call, call.param("bc_id"));
        List<String> dates = dates(call);
        int num = count(call);
        Object checked = checkOrder(call, flight, dates, num);
        if (!(checked instanceof JsonObject) || ((JsonObject) checked).has("errorCode")) return checked;
        if (!"1".equals(str(flight, "is_free")) && !"1".equals(call.param("is_vip"))) return ParkServer.error("-1", "该班次需要支付");
        if ("1".equals(call.param("is_vip")) && num > 1) return ParkServer.error("-1", "VIP用户每日限购一张车票");
        JsonObject order = newOrder(call, "ticket", 0, str(flight, "line_name"));
        call.store().add("busOrders", order);
        paid(call, order);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("errorMessage", "购票成功");
        return reply;
    }

    /**
     * The pay service's notice that an order is paid (out_trade_no): a ticket order gives its
     * tickets, one a rider a date; a change moves the ticket to its new date.
     */
    private Object payNotify(Call call) {
        JsonObject order = call.store().find("busOrders", "id", String.valueOf(call.param("out_trade_no")));
        if (order == null) return ParkServer.error("-1", "订单不存在");
        if (!"unpaid".equals(str(order, "status"))) return ParkServer.error("-2", "订单已支付");
        paid(call, order);
        return ParkServer.ok();
    }

    private static void paid(Call call, JsonObject order) {
        call.store().update("busOrders", "id", str(order, "id"), "status", new JsonPrimitive("paid"));
        if ("change".equals(str(order, "kind"))) {
            call.store().update("busTickets", "id", str(order, "ticket_id"), "order_date", new JsonPrimitive(str(order, "change_date")));
            call.store().update("busTickets", "id", str(order, "ticket_id"), "is_change", new JsonPrimitive("1"));
            return;
        }
        JsonObject flight = flight(call, str(order, "bc_id"));
        JsonObject line = line(call, str(flight, "line_id"));
        JsonObject start = site(line, str(order, "line_start_site_id"));
        JsonObject end = site(line, str(order, "line_end_site_id"));
        String[] dates = str(order, "order_date").split(",");
        int num = Integer.parseInt(str(order, "num"));
        for (String date : dates) {
            for (int i = 0; i < num; i++) {
                JsonObject ticket = new JsonObject();
                ticket.addProperty("id", "T" + (call.store().list("busTickets").size() + 1001));
                ticket.addProperty("order_id", str(order, "id"));
                ticket.addProperty("username", str(order, "username"));
                ticket.addProperty("bc_id", str(flight, "id"));
                ticket.addProperty("line_id", str(flight, "line_id"));
                ticket.addProperty("car_no", "沪A-" + str(flight, "id"));
                ticket.addProperty("car_start_time", str(flight, "start_date"));
                ticket.addProperty("order_date", date);
                ticket.addProperty("start_site", str(start, "site_name"));
                ticket.addProperty("start_date", str(start, "expect_time"));
                ticket.addProperty("end_site", str(end, "site_name"));
                ticket.addProperty("end_date", str(end, "expect_time"));
                ticket.addProperty("is_free", "1".equals(str(flight, "is_free")) ? "1" : "0");
                ticket.addProperty("price", yuan(order.get("amount").getAsInt() / (dates.length * num)));
                ticket.addProperty("is_change", "0");
                ticket.addProperty("status", "0");
                ticket.addProperty("map_location_url", str(flight, "map_location_url"));
                ticket.addProperty("qrcode", UUID.randomUUID().toString().replace("-", ""));
                call.store().add("busTickets", ticket);
            }
        }
    }

    /** The signed-in user's unused ticket with this id, or an error reply. */
    private static Object ownTicket(Call call, String ticketId) {
        String user = userName(call);
        if (user == null) return ParkServer.error("-400", "请先登录");
        List<JsonObject> found = tickets(call, "id", ticketId);
        if (found.isEmpty() || !str(found.get(0), "username").equals(user)) return ParkServer.error("-1", "车票不存在");
        if (!"0".equals(str(found.get(0), "status")) || str(found.get(0), "order_date").compareTo(today()) < 0) {
            return ParkServer.error("-2", "车票已使用或已过期");
        }
        return found.get(0);
    }

    /** Checks a change of a ticket to a date; the reply carries its prices, or is an error. */
    private static JsonObject changeCheck(Call call) {
        Object owned = ownTicket(call, call.param("ticket_id"));
        JsonObject ticket = (JsonObject) owned;
        if (ticket.has("errorCode")) return ticket;
        if ("1".equals(str(ticket, "is_change"))) return ParkServer.error("-3", "一张车票只能改签一次");
        String date = call.param("change_date");
        JsonObject flight = flight(call, str(ticket, "bc_id"));
        if (date == null || date.equals(str(ticket, "order_date")) || date.compareTo(today()) < 0
                || seatsLeft(call, flight, date) < 1) {
            return ParkServer.error("-4", "所选日期不可改签");
        }
        int before = new BigDecimal(str(ticket, "price")).movePointRight(2).intValue();
        int after = "1".equals(str(flight, "is_free")) ? 0 : priceInFen(flight, 1);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("ticket", str(ticket, "id"));
        reply.addProperty("before_price", yuan(before));
        reply.addProperty("disparity_price", yuan(Math.max(after - before, 0)));
        reply.addProperty("service_price", "0.00");
        return reply;
    }

    private Object changeInfo(Call call) {
        return changeCheck(call);
    }

    private Object changePay(Call call) {
        JsonObject check = changeCheck(call);
        if (!"0".equals(str(check, "errorCode"))) return check;
        int amount = new BigDecimal(str(check, "disparity_price")).add(new BigDecimal(str(check, "service_price")))
                .movePointRight(2).intValue();
        if ("0".equals(call.param("pay_type"))) {
            if (amount > 0) return ParkServer.error("-5", "改签需支付差价");
            JsonObject order = newOrder(call, "change", 0, "车票改签");
            call.store().add("busOrders", order);
            paid(call, order);
            JsonObject reply = ParkServer.ok();
            reply.addProperty("return_msg", "改签成功");
            return reply;
        }
        JsonObject order = newOrder(call, "change", amount, "车票改签");
        if (Arrays.asList("1", "2", "3").contains(str(order, "pay_type"))) call.store().add("busOrders", order);
        return payReply(call, order);
    }

    /** The user's tickets of a tab: 0 unused, 1 used, 2 expired (unused, of a day gone by). */
    private Object myTickets(Call call) {
        String user = userName(call);
        if (user == null) return ParkServer.error("-400", "请先登录");
        String type = call.param("type") == null ? "0" : call.param("type");
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject t : tickets(call, "username", user)) {
            boolean past = str(t, "order_date").compareTo(today()) < 0;
            String status = str(t, "status");
            String tab = "1".equals(status) ? "1" : "0".equals(status) ? (past ? "2" : "0") : null;
            if (type.equals(tab)) shown.add(t);
        }
        shown.sort((a, b) -> str(a, "order_date").compareTo(str(b, "order_date")));
        JsonObject reply = ParkServer.ok();
        reply.add("ticketList", page(call, shown));
        return reply;
    }

    /** The user's orders that gave tickets, each as a row with its first ticket's trip and its tickets' count and unused ones. */
    private Object myOrders(Call call) {
        String user = userName(call);
        if (user == null) return ParkServer.error("-400", "请先登录");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement o : call.store().list("busOrders")) {
            JsonObject order = o.getAsJsonObject();
            List<JsonObject> its = tickets(call, "order_id", str(order, "id"));
            if (!str(order, "username").equals(user) || its.isEmpty()) continue;
            JsonObject row = its.get(0).deepCopy();
            int unused = 0;
            for (JsonObject t : its) unused += "0".equals(str(t, "status")) ? 1 : 0;
            row.addProperty("id", str(order, "id"));
            row.addProperty("order_date", str(order, "order_date"));
            row.addProperty("bc_name", str(flight(call, str(order, "bc_id")), "bc_name"));
            row.addProperty("available_tickets", String.valueOf(its.size()));
            row.addProperty("surplus_tickets", String.valueOf(unused));
            rows.add(row);
        }
        JsonObject reply = ParkServer.ok();
        reply.add("orderList", page(call, rows));
        return reply;
    }

    /** The tickets of an order (param), or all the user's unused tickets without one. */
    private Object orderTickets(Call call) {
        String user = userName(call);
        if (user == null) return ParkServer.error("-400", "请先登录");
        String orderId = call.param("param");
        List<JsonObject> shown = new ArrayList<>();
        boolean free = true;
        for (JsonObject t : tickets(call, "username", user)) {
            if ((orderId == null || orderId.equals(str(t, "order_id")))
                    && "0".equals(str(t, "status")) && str(t, "order_date").compareTo(today()) >= 0) {
                shown.add(t);
                free &= "1".equals(str(t, "is_free"));
            }
        }
        JsonObject reply = ParkServer.ok();
        reply.add("ticketList", page(call, shown));
        reply.addProperty("is_free", free && !shown.isEmpty() ? "1" : "0");
        return reply;
    }

    /** Refunds free tickets (one id or several, comma separated); a paid ticket is changed instead. */
    private Object refund(Call call) {
        String ids = call.param("ticket_id");
        if (ids == null || ids.isEmpty()) return ParkServer.error("-1", "请选择车票");
        if (call.param("refund_reason") == null || call.param("refund_reason").trim().isEmpty()) return ParkServer.error("-1", "请填写退票原因");
        for (String id : ids.split(",")) {
            Object owned = ownTicket(call, id);
            if (((JsonObject) owned).has("errorCode")) return owned;
            if (!"1".equals(str((JsonObject) owned, "is_free"))) return ParkServer.error("-3", "付费车票请改签");
        }
        for (String id : ids.split(",")) {
            call.store().update("busTickets", "id", id, "status", new JsonPrimitive("3"));
            call.store().update("busTickets", "id", id, "refund_reason", new JsonPrimitive(call.param("refund_reason")));
        }
        JsonObject reply = ParkServer.ok();
        reply.addProperty("errorMessage", "退票成功");
        return reply;
    }

    /** Hands tickets to another registered user, named by user name or phone. */
    private Object transfer(Call call) {
        String ids = call.param("ticket_id");
        String to = call.param("username");
        if (ids == null || ids.isEmpty()) return ParkServer.error("-1", "请选择车票");
        JsonObject target = to == null ? null : call.store().find("users", "phone", to);
        if (target == null && to != null) target = call.store().find("users", "username", to);
        if (target == null) return ParkServer.error("-2", "该用户不存在");
        if (str(target, "username").equals(userName(call))) return ParkServer.error("-3", "不能转让给自己");
        for (String id : ids.split(",")) {
            Object owned = ownTicket(call, id);
            if (((JsonObject) owned).has("errorCode")) return owned;
        }
        for (String id : ids.split(",")) {
            call.store().update("busTickets", "id", id, "username", new JsonPrimitive(str(target, "username")));
        }
        JsonObject reply = ParkServer.ok();
        reply.addProperty("errorMessage", "转让成功");
        return reply;
    }

    /** A bus's scanner checks a ticket's code, or a member's code, for its flight and today. */
    private Object scanCheck(Call call) {
        JsonObject device = call.store().find("busDevices", "device_id", call.param("device_id"));
        if (device == null) return ParkServer.error("-1", "无效的车载设备");
        String code = call.param("e_ticket");
        JsonObject member = call.store().find("busMemberCodes", "code", code == null ? "" : code);
        if (member != null) {
            if (member.get("expires").getAsLong() < System.currentTimeMillis()) return ParkServer.error("-2", "票码已过期，请刷新");
            if (!str(member, "bc_id").equals(str(device, "bc_id"))) return ParkServer.error("-3", "非本班次车票");
            JsonObject reply = ParkServer.ok();
            reply.addProperty("errorMessage", "验票成功");
            return reply;
        }
        List<JsonObject> found = tickets(call, "qrcode", code == null ? "" : code);
        if (found.isEmpty()) return ParkServer.error("-1", "无效车票");
        JsonObject ticket = found.get(0);
        if (!str(ticket, "bc_id").equals(str(device, "bc_id"))) return ParkServer.error("-3", "非本班次车票");
        if (!"0".equals(str(ticket, "status"))) return ParkServer.error("-4", "车票已使用");
        if (!str(ticket, "order_date").equals(today())) return ParkServer.error("-5", "非当日车票");
        call.store().update("busTickets", "id", str(ticket, "id"), "status", new JsonPrimitive("1"));
        JsonObject reply = ParkServer.ok();
        reply.addProperty("errorMessage", "验票成功");
        return reply;
    }

    /** A member's code for a member flight, valid for 60 seconds. */
    private Object memberCode(Call call) {
        String user = userName(call);
        if (user == null) return ParkServer.error("-400", "请先登录");
        JsonObject flight = flight(call, call.param("bc_id"));
        if (flight == null) return ParkServer.error("-1", "班次不存在");
        JsonObject record = new JsonObject();
        record.addProperty("code", "M" + UUID.randomUUID().toString().replace("-", ""));
        record.addProperty("username", user);
        record.addProperty("bc_id", str(flight, "id"));
        record.addProperty("expires", System.currentTimeMillis() + 60_000);
        call.store().add("busMemberCodes", record);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("freeQrcode", str(record, "code"));
        reply.addProperty("vipYlQrcode", str(record, "code"));
        reply.addProperty("valid_time", "60");
        return reply;
    }

    private Object tripDemand(Call call) {
        if (userName(call) == null) return ParkServer.error("-400", "请先登录");
        JsonObject demand = new JsonObject();
        demand.addProperty("username", userName(call));
        for (String field : new String[]{"start_point", "end_point", "start_time", "end_time", "work_time", "enterprise_name", "mark"}) {
            String value = call.param(field);
            if (value == null || value.trim().isEmpty()) {
                if (Arrays.asList("start_point", "end_point", "enterprise_name", "work_time").contains(field)) {
                    return ParkServer.error("-1", "请填写完整的出行需求");
                }
                value = "";
            }
            demand.addProperty(field, value);
        }
        call.store().add("busTripDemands", demand);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("errorMessage", "提交成功");
        return reply;
    }
}
