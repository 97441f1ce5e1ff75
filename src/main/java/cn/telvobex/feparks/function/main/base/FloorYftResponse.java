/*
 * Response payload holding account and payment-switch data, mostly as string fields. Every field
 * starts with a non-null default, so a field the response never fills reads as "" rather than null
 * ("false" for open_userface, 0 for the two int flags). WidgetYqpayKt copies these values into
 * PayUtils through cachePayData and into widget params through transferYft. There the isOpenCard
 * and isOpenPay flags count as on only when equal to "1".
 */
package cn.telvobex.feparks.function.main.base;

import cn.telvobex.support.http.base.Response;

public final class FloorYftResponse extends Response {

    public final String getBalance() {
        return this.balance;
    }

    public final String getCard_no() {
        return this.card_no;
    }

    public final int getDisable_recharge() {
        return this.disable_recharge;
    }

    public final int getDisable_transfer() {
        return this.disable_transfer;
    }

    public final String getFaceType() {
        return this.faceType;
    }

    public final String getMax_pay() {
        return this.max_pay;
    }

    public final String getOpen_userface() {
        return this.open_userface;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * Despite the is prefix, these flag getters return the raw string, not a boolean, so callers
     * must compare it themselves, as transferYft does against "1".
     */
    public final String isOpenAlipay() {
        return this.isOpenAlipay;
    }

    public final String isOpenCard() {
        return this.isOpenCard;
    }

    public final String isOpenPay() {
        return this.isOpenPay;
    }

    public final String isOpenTsy() {
        return this.isOpenTsy;
    }

    public final String isOpenTsyAli() {
        return this.isOpenTsyAli;
    }

    public final String isOpenTsyWx() {
        return this.isOpenTsyWx;
    }

    public final String isOpenWeixin() {
        return this.isOpenWeixin;
    }

    public final String isOpenYwt() {
        return this.isOpenYwt;
    }

    /**
     * is_refund_ywt is read by cachePayData and handed to PayUtils.saveRefundStatus.
     */
    public final String is_refund_ywt() {
        return this.is_refund_ywt;
    }

    /**
     * Setters accept null, which replaces the non-null default.
     */
    public final void setBalance(String balance) {
        this.balance = balance;
    }

    public final void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public final void setDisable_recharge(int disable_recharge) {
        this.disable_recharge = disable_recharge;
    }

    public final void setDisable_transfer(int disable_transfer) {
        this.disable_transfer = disable_transfer;
    }

    public final void setFaceType(String faceType) {
        this.faceType = faceType;
    }

    public final void setMax_pay(String max_pay) {
        this.max_pay = max_pay;
    }

    public final void setOpenAlipay(String isOpenAlipay) {
        this.isOpenAlipay = isOpenAlipay;
    }

    public final void setOpenCard(String isOpenCard) {
        this.isOpenCard = isOpenCard;
    }

    public final void setOpenPay(String isOpenPay) {
        this.isOpenPay = isOpenPay;
    }

    public final void setOpenTsy(String isOpenTsy) {
        this.isOpenTsy = isOpenTsy;
    }

    public final void setOpenTsyAli(String isOpenTsyAli) {
        this.isOpenTsyAli = isOpenTsyAli;
    }

    public final void setOpenTsyWx(String isOpenTsyWx) {
        this.isOpenTsyWx = isOpenTsyWx;
    }

    public final void setOpenWeixin(String isOpenWeixin) {
        this.isOpenWeixin = isOpenWeixin;
    }

    public final void setOpenYwt(String isOpenYwt) {
        this.isOpenYwt = isOpenYwt;
    }

    public final void setOpen_userface(String open_userface) {
        this.open_userface = open_userface;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void set_refund_ywt(String is_refund_ywt) {
        this.is_refund_ywt = is_refund_ywt;
    }

    /**
     * balance stays a string here; transferYft passes it through StringUtils.formatTwoDecimals
     * before setting it on the params.
     */
    private String balance = "";
    private String card_no = "";
    private String isOpenAlipay = "";
    private String isOpenCard = "";
    private String isOpenPay = "";
    private String isOpenWeixin = "";
    private String isOpenYwt = "";
    private String max_pay = "";
    private String status = "";
    private String faceType = "";
    /**
     * Unlike the other string flags, this one starts as the text "false" rather than empty.
     */
    private String open_userface = "false";
    /**
     * The two int flags default to 0 when never set.
     */
    private int disable_recharge;
    private int disable_transfer;
    private String is_refund_ywt = "";
    private String isOpenTsy = "";
    private String isOpenTsyAli = "";
    private String isOpenTsyWx = "";
}
