package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ServiceProgressVO implements Serializable {
    private String time;
    private String title;
    /** The submitted form that this entry follows, and its record (ProgressDetailRequest). */
    private String formid;
    private String masterKey;

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getFormid() {
        return formid;
    }

    public String getMasterKey() {
        return masterKey;
    }
}
