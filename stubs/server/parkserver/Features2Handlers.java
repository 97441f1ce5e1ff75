package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;

/**
 * Park-server handlers of part "features2" (pay): the member card (info, opening with a pay password),
 * the pay code, the pay-password check, the payee look-up and transfers between cards, the receipt
 * history, the recharge test flag and the pay account's phone binding (TransToFePayServerRequest).
 * Cards come from the store, seeded from seed-features2.json; payees are the users (seed.json) who
 * have one; the signed-in user is the one the request's open key names.
 */
public final class Features2Handlers implements ParkServer.Handlers {
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(ParkServer server) {
        server.path("/mobilev4/homepage/getYftJson", this::yftState);
        server.namespace("MemberCardInfoRequest", this::cardInfo)
                .namespace("RechargeDemoRequest", call -> ParkServer.ok())
                .namespace("GetHistoryReceiptsRequest", Features2Handlers::receipts)
                .namespace("TransToFePayServerRequest", this::payService);
        server.path("/pay/createMemberCard", this::createCard)
                .path("/pay/getRandomPaynum", this::payCode)
                .path("/pay/validatePaypassword", this::validatePassword)
                .path("/pay/checkUsername", this::checkUsername)
                .path("/pay/transferAccounts", this::transfer)
                .path("/pay/getHistoryUsers", this::historyUsers);
    }

    private static String userName(Call call) {
        JsonObject key = SupportcoreHandlers.openKey(call);
        return key != null && key.has("username") ? key.get("username").getAsString() : null;
    }

    private static JsonObject card(Call call) {
        String name = userName(call);
        return name == null ? null : call.store().find("memberCards", "username", name);
    }

    private Object cardInfo(Call call) {
        if (userName(call) == null) return ParkServer.error("-400", "请先登录");
        return cardState(call, ParkServer.ok(), "cardNo", "maxPay");
    }

    /** The home page's pay-card state (seed-home.json's "yft") with the user's card, as the card info gives it. */
    private Object yftState(Call call) {
        JsonObject reply = call.store().object("yft");
        reply.addProperty("errorCode", "0");
        return cardState(call, reply, "card_no", "max_pay");
    }

    /** Adds the user's card (whether opened, number, balance, limit) and the park's pay methods to a reply. */
    private static JsonObject cardState(Call call, JsonObject reply, String cardNoName, String maxPayName) {
        JsonObject card = card(call);
        // a switch the park's state already sets ("yft") stands; otherwise the card's, and 园付通 is
        // open where the open key's park has it (its "parks" record) unless the card's payment is paused (a refund)
        if (!reply.has("isOpenCard")) reply.addProperty("isOpenCard", card == null ? "0" : card.get("isOpenCard").getAsString());
        JsonObject key = SupportcoreHandlers.openKey(call);
        JsonObject park = key == null || !key.has("parkscode") ? null : call.store().find("parks", "parkscode", key.get("parkscode").getAsString());
        boolean open = park != null && park.has("isOpenPay") && "1".equals(park.get("isOpenPay").getAsString());
        if (!reply.has("isOpenPay")) reply.addProperty("isOpenPay", open && (card == null || "1".equals(card.get("isOpenPay").getAsString())) ? "1" : "0");
        if (card != null) {
            reply.addProperty("accountBinded", card.has("accountBinded") && card.get("accountBinded").getAsBoolean());
            reply.addProperty(cardNoName, card.get("cardNo").getAsString());
            reply.addProperty("balance", card.get("balance").getAsString());
            reply.addProperty(maxPayName, card.get("maxPay").getAsString());
        }
        call.store().object("payMethods").entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
        return reply;
    }

    /**
     * The pay service's requests that the park server passes on (TransToFePayServerRequest, told apart
     * by their action): the pay account's phone binding - its "prepare" sends an SMS code to the user's
     * phone, "bindPhone" binds the card's account (accountBinded) once the code is the one sent.
     */
    private Object payService(Call call) {
        String name = userName(call);
        JsonObject user = name == null ? null : call.store().find("users", "username", name);
        if (user == null) return ParkServer.error("-400", "请先登录");
        String phone = user.get("phone").getAsString();
        String action = String.valueOf(call.param("action"));
        if (action.equals("/pay/feparks/fepayBind/bindPhone/prepare")) return LoginHandlers.sendCode(call, phone, "fepay_bind");
        if (!action.equals("/pay/feparks/fepayBind/bindPhone")) return ParkServer.error("-1", "暂不支持该业务");
        JsonObject card = card(call);
        if (card == null) return ParkServer.error("-3", "您还未开通园付通");
        String code = LoginHandlers.lastCode(call, phone);
        if (code == null || !code.equals(call.param("verificationCode"))) return ParkServer.error("1004", "验证码错误");
        call.store().update("memberCards", "cardNo", card.get("cardNo").getAsString(), "accountBinded", new com.google.gson.JsonPrimitive(true));
        return ParkServer.ok();
    }

    private Object createCard(Call call) {
        String name = userName(call);
        if (name == null) return ParkServer.error("-400", "请先登录");
        String password = call.param("paypassword");
        if (password == null || password.isEmpty()) return ParkServer.error("-1", "请输入支付密码");
        if (card(call) != null) return ParkServer.error("-2", "已开通支付卡");
        JsonObject card = new JsonObject();
        card.addProperty("username", name);
        long last = 880000000000L; // a number after every card's
        for (com.google.gson.JsonElement e : call.store().list("memberCards")) last = Math.max(last, e.getAsJsonObject().get("cardNo").getAsLong());
        card.addProperty("cardNo", String.valueOf(last + 1));
        card.addProperty("balance", "0.00");
        card.addProperty("isOpenCard", "1");
        card.addProperty("isOpenPay", "1");
        card.addProperty("maxPay", call.param("maxpay") == null ? "0" : call.param("maxpay"));
        card.addProperty("paypassword", password);
        call.store().add("memberCards", card);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("cardNo", card.get("cardNo").getAsString());
        return reply;
    }

    /** A fresh 18-digit pay code for the card, kept as the card's current code. */
    private Object payCode(Call call) {
        JsonObject card = card(call);
        if (card == null) return ParkServer.error("-3", "未开通支付卡");
        StringBuilder code = new StringBuilder("28");
        while (code.length() < 18) code.append(RANDOM.nextInt(10));
        call.store().update("memberCards", "cardNo", card.get("cardNo").getAsString(), "payCode", new com.google.gson.JsonPrimitive(code.toString()));
        JsonObject reply = ParkServer.ok();
        reply.addProperty("access_token", code.toString());
        reply.addProperty("balance", card.get("balance").getAsString());
        return reply;
    }

    private Object validatePassword(Call call) {
        JsonObject card = card(call);
        if (card == null) return ParkServer.error("-3", "未开通支付卡");
        return card.get("paypassword").getAsString().equals(call.param("paypassword"))
                ? ParkServer.ok() : ParkServer.error("-4", "支付密码错误");
    }

    /**
     * A user who has a card, named by phone or user name, or (name null) by the card's number: the
     * user's phone as "username", id, nickname and card number and balance; null when there is none.
     */
    private static JsonObject payee(Call call, String name, String cardNo) {
        JsonObject card = name == null ? call.store().find("memberCards", "cardNo", String.valueOf(cardNo)) : null;
        JsonObject user = card != null ? call.store().find("users", "username", card.get("username").getAsString())
                : name == null ? null : call.store().find("users", "phone", name);
        if (user == null && name != null) user = call.store().find("users", "username", name);
        if (card == null && user != null) card = call.store().find("memberCards", "username", user.get("username").getAsString());
        if (user == null || card == null) return null;
        JsonObject payee = new JsonObject();
        payee.addProperty("username", (user.has("phone") ? user.get("phone") : user.get("username")).getAsString());
        payee.addProperty("userid", user.has("id") ? user.get("id").getAsString() : "");
        payee.addProperty("nickname", (user.has("nickName") ? user.get("nickName") : user.get("username")).getAsString());
        payee.addProperty("cardNo", card.get("cardNo").getAsString());
        payee.addProperty("balance", card.get("balance").getAsString());
        return payee;
    }

    private Object checkUsername(Call call) {
        JsonObject payee = payee(call, String.valueOf(call.param("username")), null);
        if (payee == null) return ParkServer.error("-5", "该用户不存在");
        JsonObject reply = ParkServer.ok();
        reply.addProperty("to_username", payee.get("username").getAsString());
        reply.addProperty("to_userid", payee.get("userid").getAsString());
        reply.addProperty("to_nickname", payee.get("nickname").getAsString());
        reply.addProperty("to_card_no", payee.get("cardNo").getAsString());
        reply.addProperty("to_userimage", "");
        JsonObject card = card(call);
        reply.addProperty("max_transfer_amount", card == null ? "0.00" : card.get("balance").getAsString());
        return reply;
    }

    /**
     * Moves total_fee (fen) from the user's card to the payee's card when the balance covers it; the
     * request is signed with the SHA-1 of the pay password, which the card keeps.
     */
    private Object transfer(Call call) {
        JsonObject card = card(call);
        JsonObject payee = payee(call, null, call.param("to_card_no"));
        if (card == null || payee == null) return ParkServer.error("-5", "该用户不存在");
        java.util.Map<String, String> fields = new java.util.TreeMap<>();
        for (String f : new String[]{"openKey", "to_userid", "to_card_no", "total_fee", "to_username", "collectRemark", "nonce_str", "mark"}) {
            if (call.param(f) != null && !call.param(f).isEmpty()) fields.put(f, call.param(f));
        }
        if (!PayHandlers.sign(fields, card.get("paypassword").getAsString()).equals(call.param("sign"))) {
            return ParkServer.error("-2", "支付密码错误");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("total_fee")).movePointLeft(2);
        } catch (RuntimeException e) {
            return ParkServer.error("-6", "金额有误");
        }
        BigDecimal balance = new BigDecimal(card.get("balance").getAsString());
        if (amount.signum() <= 0) return ParkServer.error("-6", "金额有误");
        if (balance.compareTo(amount) < 0) return ParkServer.error("-7", "余额不足");
        call.store().update("memberCards", "cardNo", card.get("cardNo").getAsString(), "balance",
                new com.google.gson.JsonPrimitive(balance.subtract(amount).setScale(2).toPlainString()));
        call.store().update("memberCards", "cardNo", payee.get("cardNo").getAsString(), "balance",
                new com.google.gson.JsonPrimitive(new BigDecimal(payee.get("balance").getAsString()).add(amount).setScale(2).toPlainString()));
        String no = "T" + System.currentTimeMillis();
        JsonObject user = call.store().find("users", "username", card.get("username").getAsString());
        JsonObject receipt = new JsonObject();
        receipt.addProperty("transfer_no", no);
        receipt.addProperty("to", payee.get("cardNo").getAsString());
        receipt.addProperty("fromCard", card.get("cardNo").getAsString());
        receipt.addProperty("from_nickname", user == null ? card.get("username").getAsString() : user.get("nickName").getAsString());
        receipt.addProperty("from_userimage", "");
        receipt.addProperty("total_fee_Y", amount.setScale(2).toPlainString());
        receipt.addProperty("month", new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()));
        call.store().add("receipts", receipt);
        PayHandlers.record(call.store(), card.get("cardNo").getAsString(), "1", "转账给" + payee.get("nickname").getAsString(), amount.negate());
        PayHandlers.record(call.store(), payee.get("cardNo").getAsString(), "1", "来自" + receipt.get("from_nickname").getAsString() + "的转账", amount);
        JsonObject reply = ParkServer.ok();
        reply.addProperty("transfer_no", no);
        reply.addProperty("total_fee", amount.setScale(2).toPlainString());
        return reply;
    }

    /** The receipts to the user's card from start_time to end_time ("yyyy-MM"), a list a month, latest first. */
    static Object receipts(Call call) {
        JsonObject card = card(call);
        java.util.TreeMap<String, JsonArray> byMonth = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (int i = 0; card != null && i < call.store().list("receipts").size(); i++) {
            JsonObject r = call.store().list("receipts").get(i).getAsJsonObject();
            String month = r.get("month").getAsString();
            if (card.get("cardNo").getAsString().equals(r.get("to").getAsString())
                    && month.compareTo(String.valueOf(call.param("start_time"))) >= 0
                    && month.compareTo(String.valueOf(call.param("end_time"))) <= 0) {
                byMonth.computeIfAbsent(month, m -> new JsonArray()).add(r);
            }
        }
        JsonArray months = new JsonArray();
        byMonth.forEach((m, infos) -> {
            JsonObject month = new JsonObject();
            month.addProperty("month", m);
            month.add("info_list", infos);
            months.add(month);
        });
        JsonObject data = new JsonObject();
        data.add("month_list", months);
        JsonObject reply = ParkServer.ok();
        reply.add("data", data);
        return reply;
    }

    /** The payees the user's card has transferred to, each once, latest first. */
    private Object historyUsers(Call call) {
        JsonObject card = card(call);
        JsonArray users = new JsonArray();
        JsonArray receipts = call.store().list("receipts");
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (int i = receipts.size() - 1; card != null && i >= 0; i--) {
            JsonObject r = receipts.get(i).getAsJsonObject();
            if (!card.get("cardNo").getAsString().equals(r.get("fromCard").getAsString()) || !seen.add(r.get("to").getAsString())) continue;
            JsonObject payee = payee(call, null, r.get("to").getAsString());
            JsonObject user = new JsonObject();
            user.addProperty("to_username", payee.get("username").getAsString());
            user.addProperty("to_nickname", payee.get("nickname").getAsString());
            user.addProperty("to_userimage", "");
            users.add(user);
        }
        JsonObject reply = ParkServer.ok();
        reply.add("listuser", users);
        return reply;
    }
}
