package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ResOrderVO implements Serializable {
    public static final String CREATOR = "creator";
    private String enddesc;
    private String endtime;
    private String orderStr;
    private String starttime;
    private int status;

    public String getEnddesc() {
        return enddesc;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public String getStarttime() {
        return starttime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
