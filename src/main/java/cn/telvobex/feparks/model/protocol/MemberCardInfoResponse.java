/*
 * Holds a member card's state: balance, card number, payment limit and a set of feature switches,
 * plus whether the account is bound. Getters only; each switch is a String, so callers compare its
 * text rather than test a boolean.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class MemberCardInfoResponse extends Response {
    private String balance;
    private String cardNo;
    private String isOpenAlipay;
    private String isOpenCard;
    private String isOpenChargeRuler;
    private String isOpenPay;
    private String isOpenTsy;
    private String isOpenTsyAli;
    private String isOpenTsyWx;
    private String isOpenWeixin;
    /**
     * Also a String, so any numeric limit has to be parsed by the caller.
     */
    private String maxPay;
    /**
     * Unlike the String switches this is a primitive boolean, so a value never assigned reads as
     * false rather than null.
     */
    private boolean accountBinded;

    public String getBalance() {
        return balance;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getIsOpenAlipay() {
        return isOpenAlipay;
    }

    public String getIsOpenCard() {
        return isOpenCard;
    }

    public String getIsOpenChargeRuler() {
        return isOpenChargeRuler;
    }

    public String getIsOpenPay() {
        return isOpenPay;
    }

    public String getIsOpenTsy() {
        return isOpenTsy;
    }

    public String getIsOpenTsyAli() {
        return isOpenTsyAli;
    }

    public String getIsOpenTsyWx() {
        return isOpenTsyWx;
    }

    public String getIsOpenWeixin() {
        return isOpenWeixin;
    }

    public String getMaxPay() {
        return maxPay;
    }

    public boolean isAccountBinded() {
        return accountBinded;
    }
}
