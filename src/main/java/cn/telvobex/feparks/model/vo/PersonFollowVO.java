package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class PersonFollowVO implements Serializable {
    private String headerIcon;
    private String nickname;
    private String userid;

    public String getHeaderIcon() {
        return headerIcon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserid() {
        return userid;
    }
}
