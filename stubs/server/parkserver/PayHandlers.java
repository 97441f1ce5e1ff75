package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Park-server handlers of part "pay" beside Features2Handlers' card: a seller's pending charge on the
 * pay code and paying it with the pay password, paying a scanned seller or an order (whose business
 * hears of it at the order's notice address), the card's records
 * (consumption, transfers, monthly sums), the password reset by SMS code, the password-free limit,
 * the recharge page (amounts, adverts, orders for the payment SDKs, which stay unpaid here), mobile
 * data packages and their orders, a business's order on the common pay panel and the pay ways its business takes, a refund of the card
 * applied for with an uploaded proof, and the enterprise costs of the bill screen. Data come from the store, seeded from seed-pay.json.
 */
public final class PayHandlers implements ParkServer.Handlers {

    @Override
    public void register(ParkServer server) {
        server.path("/pay/sellerinfo/searchMyCardConsume", this::pendingCharge)
                .path("/pay/sellerinfo/paybyPwdRight", this::payCharge)
                .path("/pay/sellerinfo/yftCosumeDetail", call -> monthSums(call, "0"))
                .path("/pay/sellerinfo/yftTransferDetail", call -> monthSums(call, "1"))
                .path("/pay/sellerinfo/getCosumeOfMine", this::records)
                .path("/pay/forgotPaypassword", this::resetPassword)
                .path("/pay/updateMaxPay", this::updateMaxPay)
                .path("/mobilev4/homepage/getChargeAdvertInfo", call -> withData(call.store().list("chargeAdverts")))
                .path("/mobilev4/homepage/getEnterpriseCost", this::enterpriseCost)
                .path("/mobilev4/homepage/costDetail", this::costDetail)
                .path("/mobile/generalpay/getPayType", this::payTypes)
                .path("/mobile/generalpay/createPayOrder", this::generalOrder)
                .path("/refund/applyRefund", this::applyRefund)
                .path("/", this::unnamed);
        server.namespace("RechargePrepareRequest", call -> withData(call.store().object("rechargePage")))
                .namespace("GetPrepayIdRequest", call -> order(call, "wechat", fen(call.param("total_fee"))))
                .namespace("GenerateOrderRequest", call -> order(call, "alipay", call.param("total_fee")))
                .namespace("GenerateAliThirdOrderRequest", this::alipayOrder)
                .namespace("CancelPayRequest", this::cancelOrder)
                .namespace("FlowPackageListRequest", this::flowPackages)
                .namespace("GetFlowPrepayIdRequest", call -> flowOrder(call, "wechat"))
                .namespace("GenerateFlowOrderRequest", call -> flowOrder(call, "alipay"));
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject card(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        String name = text(key, "username");
        return name == null ? null : call.store().find("memberCards", "username", name);
    }

    private static JsonObject withData(JsonElement data) {
        JsonObject reply = ParkServer.ok();
        reply.add("data", data);
        return reply;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * The requests that name no url (receipt history, seller check, scan payment) reach the root
     * path with their form; their fields tell them apart.
     */
    private Object unnamed(Call call) {
        if (call.param("card_no") != null && call.param("start_time") != null) return Features2Handlers.receipts(call);
        if (call.param("sellerId") != null) return checkSeller(call);
        if (call.param("member_id") != null && call.param("order_id") != null) return payByScan(call);
        return ParkServer.error("404", "no handler for /");
    }

    /** A scanned seller's till: known seller and device give the seller's name and the bill's detail. */
    private Object checkSeller(Call call) {
        for (JsonElement e : call.store().list("sellers")) {
            JsonObject seller = e.getAsJsonObject();
            if (text(seller, "comID").equals(call.param("sellerId")) && text(seller, "devID").equals(call.param("deviceId"))) {
                JsonObject reply = ParkServer.ok();
                reply.addProperty("sellerName", text(seller, "sellerName"));
                reply.addProperty("detail", text(seller, "detail"));
                return reply;
            }
        }
        return ParkServer.error("-9", "商户不存在");
    }

    /** Pays total_fee (fen) from the card to a seller, signed with the SHA-1 of the pay password. */
    private Object payByScan(Call call) {
        JsonObject card = call.store().find("memberCards", "cardNo", call.param("member_id"));
        if (card == null) return ParkServer.error("-3", "未开通支付卡");
        Map<String, String> fields = new TreeMap<>();
        for (String f : new String[]{"body", "detail", "total_fee", "device_id", "mch_id", "member_id", "nonce_str", "noticeURL", "order_id", "openKey"}) {
            if (call.param(f) != null && !call.param(f).isEmpty()) fields.put(f, call.param(f));
        }
        if (!sign(fields, text(card, "paypassword")).equals(call.param("sign"))) return ParkServer.error("-2", "支付密码错误");
        BigDecimal fee;
        try {
            fee = new BigDecimal(call.param("total_fee")).movePointLeft(2);
        } catch (RuntimeException e) {
            return ParkServer.error("-6", "金额有误");
        }
        BigDecimal balance = new BigDecimal(text(card, "balance"));
        if (fee.signum() <= 0) return ParkServer.error("-6", "金额有误");
        if (balance.compareTo(fee) < 0) return ParkServer.error("-7", "余额不足");
        setCard(call, card, "balance", balance.subtract(fee).setScale(2).toPlainString());
        record(call.store(), text(card, "cardNo"), "0", call.param("body"), fee.negate());
        call.store().update("payOrders", "out_trade_no", call.param("order_id"), "status", new com.google.gson.JsonPrimitive("paid"));
        ResourceHandlers.paid(call.store(), call.param("order_id")); // a lottery order's shares count once paid
        JsonObject order = call.store().find("payOrders", "out_trade_no", call.param("order_id"));
        String notice = call.param("noticeURL") != null && !call.param("noticeURL").isEmpty() ? call.param("noticeURL") : order == null ? null : text(order, "noticeURL");
        if (notice != null) notifyPaid(notice, call.param("order_id"));
        JsonObject reply = ParkServer.ok();
        reply.addProperty("order_id", call.param("order_id"));
        return reply;
    }

    /** Tells the order's business, at the notice address it gave, that the order (out_trade_no) is paid. */
    private static void notifyPaid(String url, String orderId) {
        try {
            java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            post.setConnectTimeout(5000);
            post.setReadTimeout(5000);
            post.setDoOutput(true);
            post.getOutputStream().write(("out_trade_no=" + java.net.URLEncoder.encode(orderId, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            post.getInputStream().readAllBytes();
        } catch (java.io.IOException e) {
            System.err.println("[park-server] pay notice to " + url + " failed: " + e);
        }
    }

    /** The pay ways the business (business_name) takes on the common pay panel. */
    private Object payTypes(Call call) {
        JsonObject types = call.store().find("generalPayTypes", "business_name", String.valueOf(call.param("business_name")));
        if (types == null) return ParkServer.error("-1", "该业务未开通支付");
        types.addProperty("errorCode", "0");
        return types;
    }

    /**
     * A business's order (order_no, total_fee in fen) to pay: pay_type 1 Alipay, 2 WeChat (orders
     * for their SDKs), 3 the park card (an order that YFTPayActivity pays with the pay password).
     * The order keeps the notice address that the business gave in its biz_info (notify_url), told
     * once the order is paid; the payee's name is the business's mch_name where the store has one.
     */
    private Object generalOrder(Call call) {
        String type = String.valueOf(call.param("pay_type"));
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) return ParkServer.error("-1", "支付方式有误");
        Object reply = order(call, "1".equals(type) ? "alipay" : "2".equals(type) ? "wechat" : "card", fen(call.param("total_fee")));
        JsonObject order = (JsonObject) reply;
        if (!"0".equals(text(order, "errorCode"))) return reply;
        String no = text(order, "out_trade_no");
        String notice = text(bizInfo(call.param("biz_info")), "notify_url");
        if (notice != null) call.store().update("payOrders", "out_trade_no", no, "noticeURL", new com.google.gson.JsonPrimitive(notice));
        call.store().update("payOrders", "out_trade_no", no, "out_trade_no", new com.google.gson.JsonPrimitive(call.param("order_no")));
        String payee = text(call.store().find("generalPayTypes", "business_name", String.valueOf(call.param("business_name"))), "mch_name");
        order.addProperty("out_trade_no", call.param("order_no"));
        order.addProperty("order_id", call.param("order_no"));
        order.addProperty("actual_fee", call.param("total_fee"));
        order.addProperty("detail", call.param("body"));
        order.addProperty("mch_name", payee != null ? payee : call.param("business_name"));
        return order;
    }

    /** A business's biz_info: a JSON object, or none. */
    private static JsonObject bizInfo(String info) {
        try {
            return com.google.gson.JsonParser.parseString(info).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Adds a line to the card's records: type "0" consumption or recharge, "1" transfer; amount signed. */
    static void record(Store store, String cardNo, String type, String body, BigDecimal amount) {
        JsonObject r = new JsonObject();
        r.addProperty("cardNo", cardNo);
        r.addProperty("type", type);
        r.addProperty("bodyInfo", body);
        r.addProperty("propay", (amount.signum() > 0 ? "+" : "") + amount.setScale(2).toPlainString());
        r.addProperty("protime", now());
        store.add("cardRecords", r);
    }

    /** Sets a field of the card record in the store. */
    private static void setCard(Call call, JsonObject card, String field, String value) {
        call.store().update("memberCards", "cardNo", text(card, "cardNo"), field, new com.google.gson.JsonPrimitive(value));
    }

    /** The oldest charge a seller has put on the user's card that waits for the pay password (status 2). */
    private Object pendingCharge(Call call) {
        JsonObject card = card(call);
        if (card == null) return ParkServer.error("-3", "未开通支付卡");
        for (JsonElement e : call.store().list("cardCharges")) {
            JsonObject charge = e.getAsJsonObject();
            if (text(card, "cardNo").equals(text(charge, "cardNo")) && "2".equals(text(charge, "status"))) {
                JsonObject reply = ParkServer.ok();
                for (String f : new String[]{"order_id", "status"}) reply.addProperty(f, text(charge, f));
                reply.addProperty("actual_fee", new BigDecimal(text(charge, "actual_fee")).movePointRight(2).toPlainString()); // the app reads fen
                return reply;
            }
        }
        return ParkServer.ok();
    }

    /**
     * Pays a pending charge: the request is signed with the SHA-1 of the pay password as key, which
     * the card keeps; a wrong password is error -2, which has the app ask again.
     */
    private Object payCharge(Call call) {
        JsonObject card = call.store().find("memberCards", "cardNo", call.param("member_id"));
        JsonObject charge = call.store().find("cardCharges", "order_id", call.param("order_id"));
        if (card == null || charge == null || !text(card, "cardNo").equals(text(charge, "cardNo"))
                || !"2".equals(text(charge, "status"))) {
            return ParkServer.error("-8", "订单不存在");
        }
        Map<String, String> fields = new TreeMap<>();
        for (String f : new String[]{"member_id", "nonce_str", "order_id", "versionCode"}) {
            if (call.param(f) != null && !call.param(f).isEmpty()) fields.put(f, call.param(f));
        }
        if (!sign(fields, text(card, "paypassword")).equals(call.param("sign"))) {
            return ParkServer.error("-2", "支付密码错误");
        }
        BigDecimal fee = new BigDecimal(text(charge, "actual_fee"));
        BigDecimal balance = new BigDecimal(text(card, "balance"));
        if (balance.compareTo(fee) < 0) return ParkServer.error("-7", "余额不足");
        setCard(call, card, "balance", balance.subtract(fee).setScale(2).toPlainString());
        call.store().update("cardCharges", "order_id", text(charge, "order_id"), "status", new com.google.gson.JsonPrimitive("1"));
        record(call.store(), text(card, "cardNo"), "0", text(charge, "seller"), fee.negate());
        JsonObject reply = ParkServer.ok();
        reply.addProperty("order_id", text(charge, "order_id"));
        reply.addProperty("advert_data", "");
        return reply;
    }

    /** The pay server's signature: MD5 of the sorted non-empty fields and "key=" the key, upper case. */
    static String sign(Map<String, String> fields, String key) {
        StringBuilder sb = new StringBuilder();
        fields.forEach((k, v) -> sb.append(k).append('=').append(v).append('&'));
        sb.append("key=").append(key);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JsonObject> records(Call call, JsonObject card, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : call.store().list("cardRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (card != null && text(card, "cardNo").equals(text(r, "cardNo")) && type.equals(text(r, "type"))) list.add(r);
        }
        list.sort((a, b) -> text(b, "protime").compareTo(text(a, "protime")));
        return list;
    }

    /**
     * The records screen's head: out- and incomings of each month (dataList[0], dataList[1]), oldest
     * first, and the sums of the latest month.
     */
    private Object monthSums(Call call, String type) {
        JsonObject card = card(call);
        if (card == null) return ParkServer.error("-3", "未开通支付卡");
        Map<String, BigDecimal[]> months = new TreeMap<>();
        for (JsonObject r : records(call, card, type)) {
            BigDecimal amount = new BigDecimal(text(r, "propay"));
            BigDecimal[] sums = months.computeIfAbsent(text(r, "protime").substring(0, 7), m -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            if (amount.signum() < 0) sums[0] = sums[0].add(amount.negate());
            else sums[1] = sums[1].add(amount);
        }
        JsonArray out = new JsonArray();
        JsonArray in = new JsonArray();
        String latest = null;
        for (Map.Entry<String, BigDecimal[]> m : months.entrySet()) {
            latest = m.getKey();
            for (int i = 0; i < 2; i++) {
                JsonObject month = new JsonObject();
                month.addProperty("month", m.getKey().substring(5) + "月");
                month.addProperty("totalfee", m.getValue()[i].setScale(2).toPlainString());
                (i == 0 ? out : in).add(month);
            }
        }
        JsonObject reply = ParkServer.ok();
        JsonArray dataList = new JsonArray();
        if (latest != null) {
            dataList.add(out);
            dataList.add(in);
            reply.addProperty("month", latest);
            reply.addProperty("sumConsume", months.get(latest)[0].setScale(2).toPlainString());
            reply.addProperty("sumIncome", months.get(latest)[1].setScale(2).toPlainString());
        }
        reply.add("dataList", dataList);
        return reply;
    }

    /** Ten records of the type older than protime (all when empty), newest first, each month titled once. */
    private Object records(Call call) {
        JsonObject card = card(call);
        if (card == null) return ParkServer.error("-3", "未开通支付卡");
        String before = call.param("protime");
        JsonArray datas = new JsonArray();
        String month = null;
        for (JsonObject r : records(call, card, call.param("type") == null ? "0" : call.param("type"))) {
            if (datas.size() == 10 || (before != null && !before.isEmpty() && text(r, "protime").compareTo(before) >= 0)) continue;
            String m = text(r, "protime").substring(0, 7);
            r.addProperty("monthTitle", m.equals(month) ? "" : m.replace("-", "年") + "月");
            r.addProperty("iconUrl", "");
            month = m;
            datas.add(r);
        }
        JsonObject reply = ParkServer.ok();
        reply.add("datas", datas);
        return reply;
    }

    /** A new pay password for the card, given the SMS code last sent to the phone. */
    private Object resetPassword(Call call) {
        JsonObject card = call.store().find("memberCards", "cardNo", call.param("card_no"));
        JsonObject key = SupportcoreHandlers.openKey(call);
        if (card == null || key == null || !text(card, "username").equals(text(key, "username"))) {
            return ParkServer.error("-3", "未开通支付卡");
        }
        String code = null;
        for (JsonElement e : call.store().list("smsCodes")) {
            if (e.getAsJsonObject().get("phoneNo").getAsString().equals(call.param("phoneNo"))) {
                code = e.getAsJsonObject().get("code").getAsString();
            }
        }
        if (code == null || !code.equals(call.param("verifiCode"))) return ParkServer.error("1004", "验证码错误");
        String password = call.param("newpaypassword");
        if (password == null || password.isEmpty()) return ParkServer.error("-1", "请输入支付密码");
        setCard(call, card, "paypassword", password);
        return ParkServer.ok();
    }

    /** Turns password-free payment on (use_max_pay 1, with the limit in fen) or off. */
    private Object updateMaxPay(Call call) {
        JsonObject card = card(call);
        if (card == null) return ParkServer.error("-3", "未开通支付卡");
        String use = call.param("use_max_pay");
        if (!"0".equals(use) && !"1".equals(use)) return ParkServer.error("-1", "免密设置有误");
        setCard(call, card, "useMaxPay", use);
        if ("1".equals(use)) {
            if (!String.valueOf(call.param("maxpay")).matches("\\d+")) return ParkServer.error("-6", "金额有误");
            setCard(call, card, "maxPay", call.param("maxpay"));
        }
        return ParkServer.ok();
    }

    /** An order for the payment SDK (WeChat or Alipay) to pay into the card; it stays unpaid here. */
    private Object order(Call call, String method, String yuan) {
        JsonObject card = card(call);
        if (card == null) return ParkServer.error("-3", "未开通支付卡");
        BigDecimal fee;
        try {
            fee = new BigDecimal(yuan);
        } catch (RuntimeException e) {
            return ParkServer.error("-6", "金额有误");
        }
        if (fee.signum() <= 0) return ParkServer.error("-6", "金额有误");
        String no = "R" + System.nanoTime();
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", no);
        order.addProperty("cardNo", text(card, "cardNo"));
        order.addProperty("method", method);
        order.addProperty("total_fee", fee.setScale(2).toPlainString());
        order.addProperty("status", "unpaid");
        call.store().add("payOrders", order);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("out_trade_no", no);
        if ("wechat".equals(method)) {
            reply.addProperty("appid", "wx-park");
            reply.addProperty("mch_id", "park");
            reply.addProperty("prepay_id", "wx" + no);
            reply.addProperty("nonce_str", no);
            reply.addProperty("packageValue", "Sign=WXPay");
            reply.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            reply.addProperty("sign", sign(new TreeMap<>(Map.of("prepay_id", "wx" + no)), "park"));
        } else {
            reply.addProperty("orderInfo", "out_trade_no=" + no + "&total_amount=" + fee.setScale(2).toPlainString());
            reply.addProperty("notify_url", call.server().url() + "/pay/notify");
        }
        return reply;
    }

    /** An Alipay app-pay order string (URL-encoded, out_trade_no in its biz_content) for the recharge. */
    private Object alipayOrder(Call call) throws Exception {
        Object reply = order(call, "alipay", call.param("total_fee"));
        JsonObject order = (JsonObject) reply;
        if (!"0".equals(text(order, "errorCode"))) return reply;
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", text(order, "out_trade_no"));
        biz.addProperty("total_amount", new BigDecimal(call.param("total_fee")).setScale(2).toPlainString());
        biz.addProperty("subject", "园付通充值");
        String info = "app_id=park&method=alipay.trade.app.pay&notify_url=" + call.server().url() + "/pay/notify&biz_content=" + biz;
        return withData(new com.google.gson.JsonPrimitive(java.net.URLEncoder.encode(info, "UTF-8")));
    }

    /** The recharge's WeChat prepay request gives fen. */
    private static String fen(String fen) {
        try {
            return new BigDecimal(fen).movePointLeft(2).toPlainString();
        } catch (RuntimeException e) {
            return fen;
        }
    }

    private Object cancelOrder(Call call) {
        JsonObject order = call.store().find("payOrders", "out_trade_no", call.param("out_trade_no"));
        if (order == null) return ParkServer.error("-8", "订单不存在");
        call.store().update("payOrders", "out_trade_no", text(order, "out_trade_no"), "status", new com.google.gson.JsonPrimitive("cancelled"));
        return ParkServer.ok();
    }

    /**
     * A refund of the card's balance, applied for with the proof the app uploaded first (filecode,
     * an attachment's id): kept as an application, and the card's payment is paused meanwhile.
     */
    private Object applyRefund(Call call) {
        JsonObject card = card(call);
        if (card == null) return ParkServer.error("-3", "未开通支付卡");
        if (call.store().find("attachments", "id", String.valueOf(call.param("filecode"))) == null) {
            return ParkServer.error("-1", "请上传离职证明");
        }
        if (call.store().find("refunds", "cardNo", text(card, "cardNo")) != null) return ParkServer.error("-10", "已提交退款申请");
        JsonObject refund = new JsonObject();
        refund.addProperty("cardNo", text(card, "cardNo"));
        refund.addProperty("filecode", call.param("filecode"));
        refund.addProperty("balance", text(card, "balance"));
        refund.addProperty("time", now());
        call.store().add("refunds", refund);
        setCard(call, card, "isOpenPay", "0");
        return ParkServer.ok();
    }

    /** The data packages of the product type (1 national, 2 local) for a mobile number. */
    private Object flowPackages(Call call) {
        String mobile = call.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) return ParkServer.error("-1", "手机号码格式不正确");
        JsonArray packages = new JsonArray();
        for (JsonElement e : call.store().list("flowPackages")) {
            if (String.valueOf(call.param("product_type")).equals(text(e.getAsJsonObject(), "productType"))) packages.add(e);
        }
        JsonObject reply = ParkServer.ok();
        reply.addProperty("name", "中国移动");
        reply.add("flowpackageList", packages);
        return reply;
    }

    /** An order for the chosen package (proKey), priced from the package. */
    private Object flowOrder(Call call, String method) {
        JsonObject pack = call.store().find("flowPackages", "code", call.param("proKey"));
        if (pack == null) return ParkServer.error("-8", "流量包不存在");
        return order(call, method, text(pack, "price"));
    }

    /** The enterprise's costs of the month asked (date "yyyy-MM"; none: all), with their sums and the address of their page. */
    private Object enterpriseCost(Call call) {
        String date = call.param("date");
        JsonArray details = new JsonArray();
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal owed = BigDecimal.ZERO;
        for (JsonElement e : call.store().list("enterpriseCosts")) {
            JsonObject cost = e.getAsJsonObject();
            // a cost without its own month is a monthly charge, due in every month asked for
            if (text(cost, "fymonth") == null) cost.addProperty("fymonth", date == null ? "" : date);
            else if (date != null && !date.isEmpty() && !text(cost, "fymonth").startsWith(date)) continue;
            details.add(cost);
            money = money.add(new BigDecimal(text(cost, "money")));
            owed = owed.add(new BigDecimal(text(cost, "wjk")));
        }
        JsonObject count = new JsonObject();
        count.addProperty("money", money.setScale(2).toPlainString());
        count.addProperty("wyqs", owed.setScale(2).toPlainString());
        count.addProperty("yjxj", money.subtract(owed).setScale(2).toPlainString());
        JsonObject reply = ParkServer.ok();
        reply.add("count", count);
        reply.add("detailList", details);
        reply.add("detailCostList", details);
        reply.addProperty("costUrl", details.size() == 0 ? "" : call.server().url() + "/mobilev4/homepage/costDetail?date=" + (date == null ? "" : date));
        return reply;
    }

    /** The page of the month's costs (date) that the bill screen's 账单明细 opens: a line a cost. */
    private Object costDetail(Call call) {
        StringBuilder page = new StringBuilder(String.valueOf(call.param("date"))).append(" 费用明细\n");
        for (JsonElement e : ((JsonObject) enterpriseCost(call)).getAsJsonArray("detailList")) {
            JsonObject cost = e.getAsJsonObject();
            page.append(text(cost, "roomname")).append(' ').append(text(cost, "fyname")).append(" ¥").append(text(cost, "money")).append('\n');
        }
        return page.toString();
    }
}
