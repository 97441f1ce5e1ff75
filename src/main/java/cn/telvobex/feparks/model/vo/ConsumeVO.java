package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ConsumeVO implements Serializable {
    private String bodyInfo;
    private String iconUrl;
    private String monthTitle;
    private String propay;
    private String protime;

    public String getBodyInfo() {
        return bodyInfo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMonthTitle() {
        return monthTitle;
    }

    public String getPropay() {
        return propay;
    }

    public String getProtime() {
        return protime;
    }
}
