package cn.telvobex.feparks.model.vo.setting;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class OtherUserVO implements Serializable {
    private String headIcon;
    private String id;
    private String name;
    private String type;

    public String getHeadIcon() {
        return headIcon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
