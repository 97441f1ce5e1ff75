package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ParkPropagandaVO implements Serializable {
    private String att;
    private String attCount;
    private String attFileName;
    private String attFileSize;
    private String contacts;
    private String content;
    private String date;
    private String phone;
    private String title;

    public String getAtt() {
        return att;
    }

    public String getAttCount() {
        return attCount;
    }

    public String getAttFileName() {
        return attFileName;
    }

    public String getAttFileSize() {
        return attFileSize;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }
}
