/*
 * Keeps the pay-card state the server reports in the PreferenceHelper store under fixed keys, and
 * builds the strings a pay request needs: nonces, order ids and an MD5 signature. Each setter
 * writes one key and its getter reads it back. Strings default to "" and the flags to false or 0,
 * so a value must be read with a getter of the type it was saved as. signObject turns a request
 * object's fields into a sorted map and hands it to generateSign, which builds the text that is
 * hashed. clearPayInfo resets every key listed in PAY_KEYS.
 */
package cn.telvobex.support.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import cn.telvobex.feparks.model.protocol.pay.QueryUnCheckOrderResponse;
import cn.telvobex.feparks.model.vo.PayMessageVO;
import cn.telvobex.support.preference.PreferenceHelper;

/**
 * The user's park card and payment settings as the server last reported them (kept in the
 * settings store), and the signing of pay requests: the non-empty fields sorted by name as
 * "k=v&...&key=KEY", MD5, upper case.
 */
public final class PayUtils {
    /**
     * Store keys: the avoid-password flag is kept as a boolean, the two disable flags as ints, and
     * all the others as strings.
     */
    private static final String CARD_NO = "pay_card_no";
    private static final String PAY_PASSWORD = "pay_password";
    private static final String BALANCE = "pay_balance";
    private static final String PAY_LIMIT = "pay_limit";
    private static final String AVOID_PASSWORD = "pay_avoid_password";
    private static final String WEIXIN = "pay_open_weixin";
    private static final String ALIPAY = "pay_open_alipay";
    private static final String YWT = "pay_open_ywt";
    private static final String TSY = "pay_open_tsy";
    private static final String TSY_ALI = "pay_open_tsy_ali";
    private static final String TSY_WX = "pay_open_tsy_wx";
    private static final String REFUND = "pay_refund_ywt";
    private static final String INTERVAL = "pay_interval_time";
    private static final String RECHARGE_DISABLED = "pay_disable_recharge";
    private static final String TRANSFER_DISABLED = "pay_disable_transfer";
    /**
     * Every key above in one list. clearPayInfo walks only this list, so a key added to the class
     * is cleared on logout only once it is listed here too.
     */
    private static final String[] PAY_KEYS = {CARD_NO, PAY_PASSWORD, BALANCE, PAY_LIMIT, AVOID_PASSWORD, WEIXIN,
            ALIPAY, YWT, TSY, TSY_ALI, TSY_WX, REFUND, INTERVAL, RECHARGE_DISABLED, TRANSFER_DISABLED};
    private static final SecureRandom random = new SecureRandom();
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private PayUtils() {
    }

    private static PreferenceHelper prefs() {
        return PreferenceHelper.getInstance();
    }

    /**
     * A missing key reads as the empty string, which is what each String getter here returns
     * before the server has reported a value.
     */
    private static String get(String key) {
        return prefs().getString(key, "");
    }

    public static String getCardNo() {
        return get(CARD_NO);
    }

    public static void setCardNo(String cardNo) {
        prefs().put(CARD_NO, cardNo);
    }

    public static void saveCardNo(String cardNo) {
        setCardNo(cardNo);
    }

    public static String getPayPassword() {
        return get(PAY_PASSWORD);
    }

    public static void savePayPassword(String password) {
        prefs().put(PAY_PASSWORD, password);
    }

    /**
     * After a card is opened: its number and the pay password chosen for it.
     */
    public static void savePayInfo(String cardNo, String password) {
        setCardNo(cardNo);
        savePayPassword(password);
    }

    public static String getBalance() {
        return get(BALANCE);
    }

    public static void saveBalance(String balance) {
        prefs().put(BALANCE, balance);
    }

    /**
     * The most that may be paid without the password, in cents.
     */
    public static String getPayLimit() {
        return get(PAY_LIMIT);
    }

    /**
     * Writes the PAY_LIMIT key, the same one getPayLimit reads.
     */
    public static void saveVerifyCode(String maxPay) {
        prefs().put(PAY_LIMIT, maxPay);
    }

    public static boolean isAvoidPassword() {
        return prefs().getBoolean(AVOID_PASSWORD, false);
    }

    public static void setAvoidPassword(boolean avoid) {
        prefs().put(AVOID_PASSWORD, avoid);
    }

    public static void saveThirdPartyPayStatus(String weixin, String alipay, String ywt) {
        prefs().put(WEIXIN, weixin);
        prefs().put(ALIPAY, alipay);
        prefs().put(YWT, ywt);
    }

    public static void saveTsyPayStatus(String tsy, String tsyAli, String tsyWx) {
        prefs().put(TSY, tsy);
        prefs().put(TSY_ALI, tsyAli);
        prefs().put(TSY_WX, tsyWx);
    }

    public static String getWeixinStatus() {
        return get(WEIXIN);
    }

    public static String getAliStatus() {
        return get(ALIPAY);
    }

    public static String getYwtStatus() {
        return get(YWT);
    }

    public static String getTsyStatus() {
        return get(TSY);
    }

    public static String getTsyAliStatus() {
        return get(TSY_ALI);
    }

    public static String getTsyWxStatus() {
        return get(TSY_WX);
    }

    public static void saveRefundStatus(String refund) {
        prefs().put(REFUND, refund);
    }

    public static void setPayIntervalTime(String seconds) {
        prefs().put(INTERVAL, seconds);
    }

    /**
     * Only a stored 1 counts as disabled; 0, any other number or a missing key gives false.
     */
    public static boolean isRechargeDisabled() {
        return prefs().getInt(RECHARGE_DISABLED, 0) == 1;
    }

    public static void setRechargeDisabled(int disabled) {
        prefs().put(RECHARGE_DISABLED, disabled);
    }

    public static boolean isTransferDisabled() {
        return prefs().getInt(TRANSFER_DISABLED, 0) == 1;
    }

    public static void setTransferDisabled(int disabled) {
        prefs().put(TRANSFER_DISABLED, disabled);
    }

    /**
     * On logout: the card and everything paid with it are forgotten.
     */
    public static void clearLoginInfo() {
        clearPayInfo();
    }

    /**
     * Writes null under each of the 15 keys; what the store returns for them afterwards is up to
     * PreferenceHelper.
     */
    public static void clearPayInfo() {
        for (String key : PAY_KEYS) {
            prefs().put(key, null);
        }
    }

    /**
     * A 32-character random nonce.
     */
    public static String generateRandomCode() {
        // Each of the 32 characters is drawn on its own from the 62 in CHARS, by nextInt(62) on
        // the shared SecureRandom.
        StringBuilder sb = new StringBuilder(32);
        for (int i = 0; i < 32; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * The time to the millisecond and six random digits.
     */
    public static String generateOrderId() {
        // A new formatter is made on each call, so no formatter is shared between threads. The 17
        // time digits are followed by the random part zero-padded to six, so nextInt giving 42
        // adds "000042" and every id is 23 characters long.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date())
                + String.format(Locale.US, "%06d", random.nextInt(1000000));
    }

    public static String generateSign(SortedMap<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with an empty value, as StringUtils.isEmpty judges it, and any "sign" entry
            // are left out. The rest come in the map's own order, which for signObject's TreeMap
            // is case-sensitive name order.
            if (!StringUtils.isEmpty(entry.getValue()) && !"sign".equals(entry.getKey())) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // Example: {b=2, a=1, c=, sign=X} with key K gives "a=1&b=2&key=K". The hash is
        // upper-cased with Locale.US, so the result does not depend on the device language.
        sb.append("key=").append(key);
        return Md5Utils.md5(sb.toString(), "UTF-8").toUpperCase(Locale.US);
    }

    /**
     * Signs the request's own fields (static ones and "sign" left out).
     */
    public static String signObject(Object request, String key) {
        SortedMap<String, String> params = new TreeMap<>();
        // getDeclaredFields gives only the fields the request's own class declares, not inherited
        // ones; their order does not matter because the TreeMap sorts them.
        for (Field field : request.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(request);
                // Null fields are skipped, and any other value is signed as its String.valueOf
                // text, so an int field 100 signs as "100".
                if (value != null) {
                    params.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                // Rethrown unchecked, so signObject declares no exception.
                throw new IllegalStateException(e);
            }
        }
        return generateSign(params, key);
    }

    /**
     * The bill of a paid order, as the bill detail screen shows it.
     */
    public static PayMessageVO toPayMessage(QueryUnCheckOrderResponse order) {
        PayMessageVO message = new PayMessageVO();
        // Only the order id and the actual fee are copied; every other field of the new
        // PayMessageVO keeps its default.
        message.setOrder_id(order.getOrder_id());
        message.setActual_fee(order.getActual_fee());
        return message;
    }

    /**
     * Passes the stored text through unchanged.
     */
    public static String encryptPayData(String data) {
        return data;
    }

    /**
     * Passes the stored text through unchanged.
     */
    public static String decryptPayData(String data) {
        return data;
    }
}
