package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class NotificationVO implements Serializable {
    private String content;
    private String datetime;
    private String msgCount;
    private String msgimg;
    private String msgname;

    public String getContent() {
        return content;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public String getMsgimg() {
        return msgimg;
    }

    public String getMsgname() {
        return msgname;
    }
}
