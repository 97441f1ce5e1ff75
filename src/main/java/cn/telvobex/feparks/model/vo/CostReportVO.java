package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class CostReportVO implements Serializable {
    private String month;
    private String name;
    private String value;

    public String getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
