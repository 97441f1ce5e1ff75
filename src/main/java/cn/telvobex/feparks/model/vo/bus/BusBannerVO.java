package cn.telvobex.feparks.model.vo.bus;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class BusBannerVO implements Serializable {
    private String content_url;
    private String img;
    private String title;

    public String getContent_url() {
        return content_url;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
