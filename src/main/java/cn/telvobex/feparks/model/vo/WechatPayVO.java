package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class WechatPayVO implements Serializable {
    private String openKey;
    private int total_fee;

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }
}
