/*
 * Holds one bill line as fourteen text fields, each read through its own getter. Nothing in the
 * class assigns the fields, so they stay null until they are filled from outside, for example by
 * deserialization. Six names (money, type, wyqs, yjk, yjxj, znj) also appear in BillDetailVO.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class BillDetailInfoVO implements Serializable {
    private String fymonth;
    private String fyname;
    private String icon;
    private String meter;
    private String meterType;
    /**
     * Amounts are kept as text, so a caller that adds or compares them must parse the string and
     * decide what a null or empty value means.
     */
    private String money;
    private String roomname;
    private String tb;
    private String type;
    private String wjk;
    private String wyqs;
    private String yjk;
    private String yjxj;
    private String znj;

    public String getFymonth() {
        return fymonth;
    }

    public String getFyname() {
        return fyname;
    }

    public String getIcon() {
        return icon;
    }

    public String getMeter() {
        return meter;
    }

    public String getMeterType() {
        return meterType;
    }

    public String getMoney() {
        return money;
    }

    public String getRoomname() {
        return roomname;
    }

    public String getTb() {
        return tb;
    }

    public String getType() {
        return type;
    }

    public String getWjk() {
        return wjk;
    }

    public String getWyqs() {
        return wyqs;
    }

    public String getYjk() {
        return yjk;
    }

    public String getYjxj() {
        return yjxj;
    }

    public String getZnj() {
        return znj;
    }
}
