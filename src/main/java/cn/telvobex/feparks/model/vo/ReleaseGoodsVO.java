package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ReleaseGoodsVO implements Serializable {
    private String contacts;
    private String content;
    private String date;
    private String img;
    private String phone;
    private String releaseTime;
    private String status;

    public String getContacts() {
        return contacts;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getImg() {
        return img;
    }

    public String getPhone() {
        return phone;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getStatus() {
        return status;
    }
}
