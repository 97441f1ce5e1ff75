package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class PayTrafficVO implements Serializable {
    private String code;
    private String desc;
    private String price;
    private String spec;
    private int status;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getSpec() {
        return spec;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
