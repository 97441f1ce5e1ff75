package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ProviderVO implements Serializable {
    private String commentCount;
    private String id;
    private String img;
    private String name;
    private String rate;
    private String typename;

    public String getCommentCount() {
        return commentCount;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public String getTypename() {
        return typename;
    }
}
