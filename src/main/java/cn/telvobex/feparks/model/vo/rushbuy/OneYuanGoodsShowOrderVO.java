package cn.telvobex.feparks.model.vo.rushbuy;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class OneYuanGoodsShowOrderVO implements Serializable {
    private String comment_time;
    private String content;
    private String userimg;
    private String username;
    private String imgs;

    public String getComment_time() {
        return comment_time;
    }

    public String getContent() {
        return content;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getUsername() {
        return username;
    }

    public String getImgs() {
        return imgs;
    }
}
