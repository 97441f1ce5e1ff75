package cn.telvobex.feparks.model.vo;

import com.google.gson.Gson;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class NoticeVO implements Serializable {
    private String id;
    private String content;
    private String contenturl;
    private String img;
    private String publishtime;
    private String isRead;
    private String title;
    private String viewCount;

    public String getContent() {
        return content;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getTitle() {
        return title;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    /** The notice as a news item, for the news detail screen: the fields of the same name. */
    public NewsVO transform2NewsVO() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), NewsVO.class);
    }
}
