package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class RecharegItemVO implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }
}
