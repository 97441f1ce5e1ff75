/*
 * Holds one post with its text, time, image and the poster's id, picture and name as seven
 * strings. It exposes them through getters only.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class LafVO implements Serializable {
    private String content;
    private String createtime;
    private String id;
    private String img;
    /**
     * userid, userimg and username describe the poster. Nothing here checks that they belong
     * together.
     */
    private String userid;
    private String userimg;
    private String username;

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getUsername() {
        return username;
    }
}
