package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class BillDetailCountVO implements Serializable {
    private String money;
    private String wyqs;
    private String yjxj;

    public String getMoney() {
        return money;
    }

    public String getWyqs() {
        return wyqs;
    }

    public String getYjxj() {
        return yjxj;
    }
}
