package cn.telvobex.feparks.model.vo.resourcev5;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ResourceMenuVO implements Serializable {
    private String imgurl;
    private String name;

    public String getImgurl() {
        return imgurl;
    }

    public String getName() {
        return name;
    }
}
