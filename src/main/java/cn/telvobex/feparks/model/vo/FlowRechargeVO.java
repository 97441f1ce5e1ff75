package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class FlowRechargeVO implements Serializable {
    private String[] date;
    private String desc;
    private String mobile;
    private String operator;
    private String price;

    public String[] getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperator() {
        return operator;
    }

    public String getPrice() {
        return price;
    }
}
