package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class TransferAccountVO implements Serializable {
    private String to_nickname;
    private String to_userimage;
    private String to_username;

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getTo_userimage() {
        return to_userimage;
    }

    public String getTo_username() {
        return to_username;
    }
}
