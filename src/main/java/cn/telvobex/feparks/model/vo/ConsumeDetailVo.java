package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ConsumeDetailVo implements Serializable {
    private String bodyInfo;
    private String proid;
    private String propay;
    private String protime;

    public String getBodyInfo() {
        return bodyInfo;
    }

    public String getProid() {
        return proid;
    }

    public String getPropay() {
        return propay;
    }

    public String getProtime() {
        return protime;
    }
}
