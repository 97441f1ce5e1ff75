package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ServiceGuideVO implements Serializable {
    private String content;
    private String contenturl;
    private String title;
    private String updateTime;

    public String getContent() {
        return content;
    }

    public String getContenturl() {
        return contenturl;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
