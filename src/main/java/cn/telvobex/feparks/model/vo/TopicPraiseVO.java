package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class TopicPraiseVO implements Serializable {
    private String userid;
    private String userimg;

    public String getUserid() {
        return userid;
    }

    public String getUserimg() {
        return userimg;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
